DROP SCHEMA IF EXISTS shop CASCADE
/
DROP SCHEMA IF EXISTS stock CASCADE
/
DROP SCHEMA IF EXISTS scratch CASCADE
/
CREATE SCHEMA shop
/
CREATE TABLE shop.customer (id INT PRIMARY KEY, name VARCHAR(40) NOT NULL, city VARCHAR(30))
/
COMMENT ON TABLE shop.customer IS 'customers'
/
CREATE TABLE shop.orders (id INT PRIMARY KEY, customer_id INT NOT NULL REFERENCES shop.customer (id), amount DECIMAL(10,2))
/
CREATE INDEX ix_orders_amount ON shop.orders (amount)
/
INSERT INTO shop.customer VALUES (1, 'Ann', 'Paris'), (2, 'Bob', NULL), (3, 'Cy', 'Paris')
/
CREATE TABLE shop.order_archive (id INT, amount DECIMAL(10,2))
/
CREATE TABLE shop.tmp_log (id INT)
/
CREATE VIEW shop.big_orders AS SELECT o.id AS order_id, c.name AS customer_name, o.amount
  FROM shop.orders o JOIN shop.customer c ON c.id = o.customer_id WHERE o.amount > 100
/
CREATE PROCEDURE shop.archive_orders() LANGUAGE SQL AS $$
  INSERT INTO shop.order_archive (id, amount) SELECT id, amount FROM shop.orders WHERE amount > 100
$$
/
CREATE TABLE shop.customer_archive (id INT, name VARCHAR(40))
/
CREATE FUNCTION shop.archive_customers() RETURNS integer LANGUAGE plpgsql AS $$
BEGIN
  INSERT INTO shop.customer_archive (id, name) SELECT id, name FROM shop.customer WHERE city IS NULL;
  RETURN 1;
END
$$
/
CREATE SCHEMA stock
/
CREATE TABLE stock.item (sku VARCHAR(10) PRIMARY KEY, qty INT)
/
CREATE SCHEMA scratch
/
CREATE TABLE scratch.note (id INT, customer_id INT REFERENCES shop.customer (id))
