// The Talend routines that context expressions call, for the Talend DI import's evaluator.
var StringHandling = {
	UPCASE: function (s) { return s == null ? null : String(s).toUpperCase(); },
	DOWNCASE: function (s) { return s == null ? null : String(s).toLowerCase(); },
	TRIM: function (s) { return s == null ? null : String(s).trim(); },
	LEN: function (s) { return s == null ? 0 : String(s).length; }
};
