DROP DATABASE IF EXISTS jdbc_generic
/
CREATE DATABASE jdbc_generic
/
CREATE TABLE jdbc_generic.customer (id INT PRIMARY KEY, name VARCHAR(40) NOT NULL)
/
CREATE TABLE jdbc_generic.orders (id INT PRIMARY KEY, customer_id INT NOT NULL, amount DECIMAL(10,2),
  CONSTRAINT fk_generic_orders_customer FOREIGN KEY (customer_id) REFERENCES jdbc_generic.customer (id))
/
CREATE VIEW jdbc_generic.generic_big_orders AS SELECT o.id AS order_id, c.name AS customer_name
  FROM jdbc_generic.orders o JOIN jdbc_generic.customer c ON c.id = o.customer_id WHERE o.amount > 100
