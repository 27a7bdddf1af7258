section Section1;

shared Server = "dwsrv" meta [IsParameterQuery=true, Type="Text", IsParameterQueryRequired=true];

shared Sales = let
    Source = Sql.Database("dwsrv", "SalesDW"),
    Fact = Source{[Schema="dbo",Item="FactSales"]}[Data],
    Renamed = Table.RenameColumns(Fact, {{"Amount", "Sales Amount"}})
in
    Renamed;

shared Customer = let
    Source = Sql.Database("crmsrv", "CRM"),
    Cust = Source{[Schema="dbo",Item="Customer"]}[Data],
    Kept = Table.SelectColumns(Cust, {"CustomerKey", "City"})
in
    Kept;

shared Clean = (t as text) => Text.Trim(t);
