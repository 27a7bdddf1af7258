package MITI.expression.analyzer.engine;

/**
 * How names are compared: CaseSensitive matches exact spellings only; CaseInsensitive also
 * matches an unquoted name to an element not marked quoted (lineage option 4096) in another case.
 */
public enum CollationMode
{
	CaseSensitive,
	CaseInsensitive
}
