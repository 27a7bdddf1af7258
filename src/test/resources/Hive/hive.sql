CREATE SCHEMA sales;
COMMENT ON SCHEMA sales IS 'Sales data';
CREATE TABLE sales.customer (id INT PRIMARY KEY, name VARCHAR(100), country CHAR(2));
COMMENT ON COLUMN sales.customer.name IS 'full name';
CREATE TABLE sales.orders (id INT PRIMARY KEY, customer_id INT, amount DECIMAL(10,2), note VARCHAR,
  CONSTRAINT orders_customer FOREIGN KEY (customer_id) REFERENCES sales.customer(id));
CREATE INDEX orders_by_customer ON sales.orders(customer_id);
CREATE TABLE sales.events (id BIGINT, payload VARCHAR, dt VARCHAR(10), region VARCHAR(10));
INSERT INTO sales.events VALUES (1, 'a', '2024-01-01', 'eu'), (2, 'b', '2024-01-01', 'us'), (3, 'c', '2024-01-02', 'eu');
CREATE VIEW sales.big_orders AS SELECT o.id, c.name AS customer_name, o.amount FROM sales.orders o JOIN sales.customer c ON c.id = o.customer_id WHERE o.amount > 100;
CREATE SCHEMA staging;
CREATE TABLE staging.raw_orders (line VARCHAR);
CREATE SCHEMA metastore;
CREATE TABLE metastore.tbls (db_name VARCHAR, tbl_name VARCHAR, tbl_type VARCHAR, location VARCHAR, partition_keys VARCHAR);
INSERT INTO metastore.tbls VALUES ('sales', 'events', 'EXTERNAL_TABLE', 'hdfs://nn:8020/data/events', 'dt,region'),
  ('staging', 'raw_orders', 'EXTERNAL_TABLE', 'hdfs://nn:8020/landing/orders', NULL);
