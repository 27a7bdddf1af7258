DROP DATABASE IF EXISTS jdbc_shop
/
CREATE DATABASE jdbc_shop
/
CREATE TABLE jdbc_shop.customer (id INT PRIMARY KEY, name VARCHAR(40) NOT NULL COMMENT 'customer name', city VARCHAR(30)) COMMENT 'customers'
/
CREATE TABLE jdbc_shop.orders (id INT PRIMARY KEY, customer_id INT NOT NULL, amount DECIMAL(10,2),
  CONSTRAINT fk_orders_customer FOREIGN KEY (customer_id) REFERENCES jdbc_shop.customer (id))
/
CREATE INDEX ix_orders_amount ON jdbc_shop.orders (amount)
/
CREATE TABLE jdbc_shop.order_archive (id INT, amount DECIMAL(10,2))
/
CREATE TABLE jdbc_shop.tmp_log (id INT)
/
CREATE VIEW jdbc_shop.big_orders AS SELECT o.id AS order_id, c.name AS customer_name, o.amount
  FROM jdbc_shop.orders o JOIN jdbc_shop.customer c ON c.id = o.customer_id WHERE o.amount > 100
/
CREATE PROCEDURE jdbc_shop.archive_orders() BEGIN
  INSERT INTO jdbc_shop.order_archive (id, amount) SELECT id, amount FROM jdbc_shop.orders WHERE amount > 100;
END
/
DROP DATABASE IF EXISTS jdbc_stock
/
CREATE DATABASE jdbc_stock
/
CREATE TABLE jdbc_stock.item (sku VARCHAR(10) PRIMARY KEY, qty INT)
/
DROP DATABASE IF EXISTS jdbc_scratch
/
CREATE DATABASE jdbc_scratch
/
CREATE TABLE jdbc_scratch.note (id INT)
