/*
 * Binds the typeProperties of a DelimitedText dataset: the inherited file location plus the
 * delimiter, escape and quote characters and the header flag, each kept as its raw JSON value.
 */
package MITI.bridges.azuredatafactory.Import.entity.dataset.typeproperties;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DelimitedText extends BasicFileDatasetTypeProperties {
    @JsonProperty("columnDelimiter")
    String columnDelimiter;

    @JsonProperty("escapeChar")
    String escapeChar;

    /**
     * Boxed so that an absent key stays null, which is distinct from an explicit false.
     */
    @JsonProperty("firstRowAsHeader")
    Boolean firstRowAsHeader;

    @JsonProperty("quoteChar")
    String quoteChar;

    public String getColumnDelimiter() {
        return columnDelimiter;
    }

    public String getEscapeChar() {
        return escapeChar;
    }

    public Boolean getIsFirstRowHeader() {
        return firstRowAsHeader;
    }

    public String getQuoteChar() {
        return quoteChar;
    }
}
