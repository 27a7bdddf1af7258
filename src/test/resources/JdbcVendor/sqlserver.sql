CREATE SCHEMA sales
/
CREATE TABLE sales.customer (id INT PRIMARY KEY, name NVARCHAR(50) NOT NULL, city NVARCHAR(30))
/
COMMENT ON TABLE sales.customer IS 'customers'
/
CREATE TABLE sales.orders (id INT PRIMARY KEY, customer_id INT NOT NULL, amount DECIMAL(10,2), ordered DATE,
  CONSTRAINT fk_orders_customer FOREIGN KEY (customer_id) REFERENCES sales.customer (id))
/
CREATE INDEX ix_orders_amount ON sales.orders (amount)
/
CREATE VIEW sales.big_orders AS SELECT o.id, c.name AS customer_name, o.amount FROM sales.orders o JOIN sales.customer c ON c.id = o.customer_id WHERE o.amount > 100
/
CREATE ALIAS sales.order_total FOR 'java.lang.Math.abs(int)'
/
CREATE SCHEMA stock
/
CREATE TABLE stock.item (id INT PRIMARY KEY, qty INT)
