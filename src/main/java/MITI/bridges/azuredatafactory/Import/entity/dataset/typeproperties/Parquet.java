/*
 * Binds the typeProperties of a Parquet dataset: the inherited file location plus the compression
 * codec name read from "compressionCodec".
 */
package MITI.bridges.azuredatafactory.Import.entity.dataset.typeproperties;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Parquet extends BasicFileDatasetTypeProperties {
    @JsonProperty("compressionCodec")
    String compressionCodec;
}
