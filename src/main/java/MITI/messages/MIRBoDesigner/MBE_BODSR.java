/*
 * Defines, as static constants, every configurable option and every log message of a BoDesigner
 * export bridge, with no runtime logic beyond a prefix accessor. Options are BridgeOptionLiteral
 * descriptors. Free-form ones (file, string, password, repository model) carry a default text.
 * Enumerated and boolean ones carry a BridgeOptionEnumerationLiteral of allowed values plus a
 * default chosen from it. Messages are MessageLiteral entries pairing a coded identifier with a
 * severity level. All labels, names, descriptions and message texts are taken from
 * BoDesignerExportLiterals, so this class only fixes identity, type, allowed values, defaults and
 * severities. Everything is built once, in declaration order, when the class is initialized.
 */
package MITI.messages.MIRBoDesigner;

import MITI.literals.BoDesignerExportLiterals;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeEnumerationLiteral;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeOptionLiteral.BridgeOptionType;
import MITI.util.text.MessageLiteral;
import MITI.util.text.MessageLiteral.MessageLevel;

/**
 * Holds only static members and no instance state, so callers reach every option and message
 * through the class name. The constant values are shared by every user of the class and are fixed
 * after class initialization.
 */
public class MBE_BODSR
{
    /**
     * Kept private and exposed only through prefix(), so callers can read the value but cannot
     * refer to the field directly. Being a final String initialized with a literal, it is a
     * compile-time constant.
     */
    private static final String PREFIX = "BoDesignerExport";
    /**
     * Returns the fixed prefix text unchanged on every call. It needs no state or arguments and
     * cannot return null, because PREFIX is assigned a non-null literal.
     */
    public static String prefix()
    {
        return PREFIX;
    }
    /**
     * The FILE option uses the five-argument constructor form: a label, an option type, then a
     * name, a description and a default text, all three from BoDesignerExportLiterals. Free-form
     * types take no enumeration, so the default is a plain value rather than one of a fixed set of
     * choices.
     */
    public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("File", BridgeOptionType.FILE, BoDesignerExportLiterals.BP_FILE_NAME,
            BoDesignerExportLiterals.BP_FILE_DESC, BoDesignerExportLiterals.BP_FILE_DEFAULT);
    /**
     * The field is named for the repository name, but the label passed in is "System". Code that
     * looks options up by label sees "System", while code that uses the constant sees
     * BP_REPOSITORY_NAME; a rename must keep both sides consistent.
     */
    public static final BridgeOptionLiteral BP_REPOSITORY_NAME = new BridgeOptionLiteral(
            "System",
            BridgeOptionType.STRING,
            BoDesignerExportLiterals.BP_REPOSITORY_NAME_NAME,
            BoDesignerExportLiterals.BP_REPOSITORY_NAME_DESC,
            BoDesignerExportLiterals.BP_REPOSITORY_NAME_DEFAULT);
    /**
     * A plain STRING option with a default text from the literals class. Together with the system
     * and password options it forms the repository login triple that the authentication mode
     * option further below qualifies.
     */
    public static final BridgeOptionLiteral BP_REPOSITORY_USER_NAME = new BridgeOptionLiteral("User name", BridgeOptionType.STRING,
            BoDesignerExportLiterals.BP_REPOSITORY_USER_NAME_NAME, BoDesignerExportLiterals.BP_REPOSITORY_USER_NAME_DESC,
            BoDesignerExportLiterals.BP_REPOSITORY_USER_NAME_DEFAULT);
    /**
     * Declared with BridgeOptionType.PASSWORD instead of STRING. Any code that switches on the
     * option type can treat this value differently from the user name, even though both are free
     * text with a literal default.
     */
    public static final BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD = new BridgeOptionLiteral("Password", BridgeOptionType.PASSWORD,
            BoDesignerExportLiterals.BP_REPOSITORY_USER_PASSWORD_NAME, BoDesignerExportLiterals.BP_REPOSITORY_USER_PASSWORD_DESC,
            BoDesignerExportLiterals.BP_REPOSITORY_USER_PASSWORD_DEFAULT);
    /**
     * Each enumeration value pairs a label with a literal from BoDesignerExportLiterals. Every
     * value must be declared above the enumeration array and option that name it: Java initializes
     * static fields in textual order and rejects a forward reference by simple name in an
     * initializer, so moving a value below its users stops compilation.
     */
    public static final BridgeEnumerationLiteral BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_UNCHANGED = new BridgeEnumerationLiteral(
            "Unchanged", BoDesignerExportLiterals.BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_UNCHANGED);
    public static final BridgeEnumerationLiteral BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_CREATE_ALL_AND_REFRESH_FROM_DATABASE = new BridgeEnumerationLiteral(
            "Create all and Refresh from database",
            BoDesignerExportLiterals.BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_CREATE_ALL_AND_REFRESH_FROM_DATABASE);
    public static final BridgeEnumerationLiteral BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_RECREATE_ALL = new BridgeEnumerationLiteral(
            "Recreate all", BoDesignerExportLiterals.BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_RECREATE_ALL);
    /**
     * The array order sets the order of the choices inside the enumeration: here Unchanged, then
     * Create all and Refresh from database, then Recreate all. Adding a choice means declaring its
     * value first and then inserting it into this array.
     */
    public static final BridgeOptionEnumerationLiteral BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM = new BridgeOptionEnumerationLiteral(
            new BridgeEnumerationLiteral[]
            { BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_UNCHANGED,
                    BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_CREATE_ALL_AND_REFRESH_FROM_DATABASE,
                    BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_RECREATE_ALL });
    /**
     * Enumerated options use the six-argument form: the label, ENUMERATED, the name and
     * description, the enumeration, and a default value. The default passed is
     * CREATE_ALL_AND_REFRESH_FROM_DATABASE, the second of the three choices, not the first. The
     * default should always be a member of the enumeration passed just before it.
     */
    public static final BridgeOptionLiteral BP_DATA_MODEL__TABLE_JOIN__ALGORITHM = new BridgeOptionLiteral(
            "Data model (Table/Join) algorithm", BridgeOptionType.ENUMERATED,
            BoDesignerExportLiterals.BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_NAME,
            BoDesignerExportLiterals.BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_DESC, BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM,
            BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_CREATE_ALL_AND_REFRESH_FROM_DATABASE);
    /**
     * The three connection type values are Personal, Shared and Secured, declared in that order.
     */
    public static final BridgeEnumerationLiteral BP_DATA_MODEL_CONNECTION_TYPE_ENUM_PERSONAL = new BridgeEnumerationLiteral(
            "Personal", BoDesignerExportLiterals.BP_DATA_MODEL_CONNECTION_TYPE_ENUM_PERSONAL);
    public static final BridgeEnumerationLiteral BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SHARED = new BridgeEnumerationLiteral("Shared",
            BoDesignerExportLiterals.BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SHARED);
    public static final BridgeEnumerationLiteral BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SECURED = new BridgeEnumerationLiteral(
            "Secured", BoDesignerExportLiterals.BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SECURED);
    /**
     * Groups the three connection types in the same order as they are declared above.
     */
    public static final BridgeOptionEnumerationLiteral BP_DATA_MODEL_CONNECTION_TYPE_ENUM = new BridgeOptionEnumerationLiteral(
            new BridgeEnumerationLiteral[]
            { BP_DATA_MODEL_CONNECTION_TYPE_ENUM_PERSONAL, BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SHARED,
                    BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SECURED });
    /**
     * Defaults to SECURED, the last of the three connection types. A default therefore need not be
     * the first member of its enumeration.
     */
    public static final BridgeOptionLiteral BP_DATA_MODEL_CONNECTION_TYPE = new BridgeOptionLiteral(
            "Data model connection type", BridgeOptionType.ENUMERATED, BoDesignerExportLiterals.BP_DATA_MODEL_CONNECTION_TYPE_NAME,
            BoDesignerExportLiterals.BP_DATA_MODEL_CONNECTION_TYPE_DESC, BP_DATA_MODEL_CONNECTION_TYPE_ENUM,
            BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SECURED);
    /**
     * Uses the REPOSITORY_MODEL option type, and its default is a text from the literals class
     * rather than an enumeration member, so it follows the five-argument free-form pattern.
     */
    public static final BridgeOptionLiteral BP_DATA_MODEL_CONNECTION_TO_RDBMS = new BridgeOptionLiteral(
            "Data model connection to RDBMS", BridgeOptionType.REPOSITORY_MODEL,
            BoDesignerExportLiterals.BP_DATA_MODEL_CONNECTION_TO_RDBMS_NAME,
            BoDesignerExportLiterals.BP_DATA_MODEL_CONNECTION_TO_RDBMS_DESC, BoDesignerExportLiterals.BP_DATA_MODEL_CONNECTION_TO_RDBMS_DEFAULT);
    /**
     * Boolean options do not declare their own values; they pass MBCM.BOOLEAN_ENUM and one of
     * MBCM's TRUE/FALSE values as the default. This one defaults to false. Because of this, every
     * boolean option here shares a single enumeration object defined in another class.
     */
    public static final BridgeOptionLiteral BP_DATA_MODEL_OUTER_JOINS = new BridgeOptionLiteral("Data model Outer Joins",
            BridgeOptionType.BOOLEAN, BoDesignerExportLiterals.BP_DATA_MODEL_OUTER_JOINS_NAME,
            BoDesignerExportLiterals.BP_DATA_MODEL_OUTER_JOINS_DESC, MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
    /**
     * First of three detection choices; the next two add autodetection and manual specification of
     * additional facts and dimensions.
     */
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL = new BridgeEnumerationLiteral(
            "Only as defined by source model",
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA = new BridgeEnumerationLiteral(
            "Autodetect additional Facts and Dimensions",
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS = new BridgeEnumerationLiteral(
            "Manually specified additional Facts and Dimensions",
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS);

    /**
     * Orders the choices as: source model only, autodetect, manual. The blank line above separates
     * nothing semantically; the values above must still precede this array.
     */
    public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM = new BridgeOptionEnumerationLiteral(
            new BridgeEnumerationLiteral[]
            { BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL,
                    BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA,
                    BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS });
    /**
     * Defaults to the autodetect choice, the second of three, so detection goes beyond the source
     * model unless the user picks otherwise.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION = new BridgeOptionLiteral(
            "Dimensional modeling detection", BridgeOptionType.ENUMERATED,
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_NAME, BoDesignerExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_DESC,
            BP_DIMENSIONAL_MODELING_DETECTION_ENUM, BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA);
    /**
     * A STRING option with a literal default, unlike its dimension-table sibling below, which is
     * BOOLEAN. Free text entered here is not checked against any enumeration by this class.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES = new BridgeOptionLiteral(
            "Dimensional modeling detection Fact tables", BridgeOptionType.STRING,
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_NAME,
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DESC,
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT);
    /**
     * Although its label names dimension tables, this option is declared BOOLEAN with MBCM's
     * shared enumeration and a default of true. Code reading it gets a boolean choice, not a table
     * list.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES = new BridgeOptionLiteral(
            "Dimensional modeling detection Dimension tables", BridgeOptionType.BOOLEAN,
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES_NAME, BoDesignerExportLiterals.BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES_DESC,
            MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
    /**
     * The layer values carry lower-case labels "one" and "two", unlike the capitalised labels used
     * elsewhere. Any label-based matching must respect that case.
     */
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_LAYERS_ENUM_ONE = new BridgeEnumerationLiteral("one",
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_LAYERS_ENUM_ONE);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_LAYERS_ENUM_TWO = new BridgeEnumerationLiteral("two",
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_LAYERS_ENUM_TWO);
    /**
     * Two-member enumeration: one layer first, two layers second.
     */
    public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_LAYERS_ENUM = new BridgeOptionEnumerationLiteral(
            new BridgeEnumerationLiteral[]
            { BP_DIMENSIONAL_MODEL_LAYERS_ENUM_ONE, BP_DIMENSIONAL_MODEL_LAYERS_ENUM_TWO });
    /**
     * Defaults to ONE, the first of the two layer choices.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_LAYERS = new BridgeOptionLiteral("Dimensional model layers",
            BridgeOptionType.ENUMERATED, BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_LAYERS_NAME,
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_LAYERS_DESC, BP_DIMENSIONAL_MODEL_LAYERS_ENUM,
            BP_DIMENSIONAL_MODEL_LAYERS_ENUM_ONE);
    /**
     * The object/class algorithm offers Unchanged, Create only and Update, in that order. This
     * parallels the table/join algorithm above, but with different choices.
     */
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UNCHANGED = new BridgeEnumerationLiteral(
            "Unchanged", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UNCHANGED);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_CREATE_ONLY = new BridgeEnumerationLiteral(
            "Create only", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_CREATE_ONLY);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UPDATE = new BridgeEnumerationLiteral(
            "Update", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UPDATE);
    /**
     * Groups the three object/class algorithm values in declaration order.
     */
    public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM = new BridgeOptionEnumerationLiteral(
            new BridgeEnumerationLiteral[]
            { BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UNCHANGED, BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_CREATE_ONLY,
                    BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UPDATE });
    /**
     * Defaults to CREATE_ONLY, the second choice, so a default run creates objects without
     * choosing Update.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM = new BridgeOptionLiteral(
            "Dimensional model (Object/Class) algorithm", BridgeOptionType.ENUMERATED,
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_NAME, BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_DESC,
            BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM, BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_CREATE_ONLY);
    /**
     * First of three update modes: Create / Replace, Replace all, and Update Objects properties.
     */
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_CREATE___REPLACE = new BridgeEnumerationLiteral(
            "Create / Replace", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_CREATE___REPLACE);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_REPLACE_ALL = new BridgeEnumerationLiteral(
            "Replace all", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_REPLACE_ALL);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_UPDATE_OBJECTS_PROPERTIES = new BridgeEnumerationLiteral(
            "Update Objects properties", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_UPDATE_OBJECTS_PROPERTIES);
    /**
     * Array order matches declaration order of the three update mode values.
     */
    public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM = new BridgeOptionEnumerationLiteral(
            new BridgeEnumerationLiteral[]
            { BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_CREATE___REPLACE, BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_REPLACE_ALL,
                    BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_UPDATE_OBJECTS_PROPERTIES });
    /**
     * Defaults to the Create / Replace value, which is the first member of the enumeration.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_UPDATE_MODE = new BridgeOptionLiteral(
            "Dimensional model update mode", BridgeOptionType.ENUMERATED, BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_MODE_NAME,
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_MODE_DESC, BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM,
            BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_CREATE___REPLACE);
    /**
     * Matching criteria choices are strict, single-column and multiple-column matching, in that
     * order.
     */
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_STRICT_COLUMN_MATCHING = new BridgeEnumerationLiteral(
            "Strict column matching", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_STRICT_COLUMN_MATCHING);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_SINGLE_COLUMN_MATCHING = new BridgeEnumerationLiteral(
            "Single column matching", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_SINGLE_COLUMN_MATCHING);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_MULTIPLE_COLUMN_MATCHING = new BridgeEnumerationLiteral(
            "Multiple column matching", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_MULTIPLE_COLUMN_MATCHING);
    /**
     * Groups the three matching criteria values in the order declared.
     */
    public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM = new BridgeOptionEnumerationLiteral(
            new BridgeEnumerationLiteral[]
            { BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_STRICT_COLUMN_MATCHING, BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_SINGLE_COLUMN_MATCHING,
                    BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_MULTIPLE_COLUMN_MATCHING });
    /**
     * Defaults to STRICT_COLUMN_MATCHING, the first of the three criteria.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA = new BridgeOptionLiteral(
            "Dimensional model update matching criteria", BridgeOptionType.ENUMERATED,
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_NAME, BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_DESC,
            BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM, BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_STRICT_COLUMN_MATCHING);
    /**
     * This starts four parallel per-property update options (name, type, description, datatype).
     * Each one declares its own No change and Update values, not shared objects, so each
     * enumeration holds distinct value instances even where labels repeat.
     */
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_NO_CHANGE = new BridgeEnumerationLiteral(
            "No change", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_NO_CHANGE);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_UPDATE = new BridgeEnumerationLiteral(
            "Update", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_UPDATE);
    /**
     * Two choices: No change first, Update second.
     */
    public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM = new BridgeOptionEnumerationLiteral(
            new BridgeEnumerationLiteral[]
            { BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_NO_CHANGE, BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_UPDATE });
    /**
     * Defaults to NO_CHANGE, so object names are left as they are unless the user selects Update.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME = new BridgeOptionLiteral(
            "Dimensional model update object name", BridgeOptionType.ENUMERATED, BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_NAME,
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_DESC, BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM,
            BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_NO_CHANGE);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_NO_CHANGE = new BridgeEnumerationLiteral(
            "No change", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_NO_CHANGE);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_UPDATE = new BridgeEnumerationLiteral(
            "Update", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_UPDATE);
    /**
     * Same two-value layout as the object name enumeration, but built from its own value objects.
     */
    public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM = new BridgeOptionEnumerationLiteral(
            new BridgeEnumerationLiteral[]
            { BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_NO_CHANGE, BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_UPDATE });
    /**
     * Defaults to NO_CHANGE, the first of its two values.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE = new BridgeOptionLiteral(
            "Dimensional model update object type", BridgeOptionType.ENUMERATED, BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_NAME,
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_DESC, BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM,
            BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_NO_CHANGE);
    /**
     * The description option is the only one of the four per-property options with a third choice,
     * Append, declared after Update.
     */
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_NO_CHANGE = new BridgeEnumerationLiteral(
            "No change", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_NO_CHANGE);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_UPDATE = new BridgeEnumerationLiteral(
            "Update", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_UPDATE);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_APPEND = new BridgeEnumerationLiteral(
            "Append", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_APPEND);
    /**
     * Three members here, No change, Update, Append, against two for the name, type and datatype
     * options.
     */
    public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM = new BridgeOptionEnumerationLiteral(
            new BridgeEnumerationLiteral[]
            { BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_NO_CHANGE, BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_UPDATE,
                    BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_APPEND });
    /**
     * Defaults to NO_CHANGE, so Append applies only when chosen explicitly.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION = new BridgeOptionLiteral(
            "Dimensional model update object description", BridgeOptionType.ENUMERATED,
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_NAME, BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_DESC,
            BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM, BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_NO_CHANGE);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_NO_CHANGE = new BridgeEnumerationLiteral(
            "No change", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_NO_CHANGE);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_UPDATE = new BridgeEnumerationLiteral(
            "Update", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_UPDATE);
    /**
     * Back to the two-value form: No change, then Update.
     */
    public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM = new BridgeOptionEnumerationLiteral(
            new BridgeEnumerationLiteral[]
            { BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_NO_CHANGE, BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_UPDATE });
    /**
     * Defaults to NO_CHANGE, completing the pattern in which all four per-property options default
     * to their first member.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE = new BridgeOptionLiteral(
            "Dimensional model update object datatype", BridgeOptionType.ENUMERATED, BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_NAME,
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_DESC, BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM,
            BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_NO_CHANGE);
    /**
     * Boolean option using MBCM's shared enumeration, defaulting to true. It is one of only two
     * boolean options here that default to true; the other is the dimension tables option.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_HIERARCHIES = new BridgeOptionLiteral("Dimensional model Hierarchies",
            BridgeOptionType.BOOLEAN, BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_HIERARCHIES_NAME, BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_HIERARCHIES_DESC,
            MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
    /**
     * Naming convention choices are Unchanged, upper case and lower case, in that order.
     */
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_UNCHANGED = new BridgeEnumerationLiteral(
            "Unchanged", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_UNCHANGED);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_UPPER_CASE = new BridgeEnumerationLiteral(
            "Convert to Upper Case", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_UPPER_CASE);
    public static final BridgeEnumerationLiteral BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_LOWER_CASE = new BridgeEnumerationLiteral(
            "Convert to Lower Case", BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_LOWER_CASE);
    /**
     * Groups the three naming convention values in declaration order.
     */
    public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM = new BridgeOptionEnumerationLiteral(
            new BridgeEnumerationLiteral[]
            { BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_UNCHANGED, BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_UPPER_CASE,
                    BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_LOWER_CASE });
    /**
     * Defaults to UNCHANGED, the first choice, so names pass through without case conversion by
     * default.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS = new BridgeOptionLiteral(
            "Dimensional model naming conventions", BridgeOptionType.ENUMERATED,
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_NAME, BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_DESC,
            BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM, BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_UNCHANGED);
    /**
     * The field name mentions fact attributes, while the label passed is "Dimensional model fact
     * join objects". It is a boolean option that defaults to false.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_FACT_ATTRIBUTES = new BridgeOptionLiteral(
            "Dimensional model fact join objects", BridgeOptionType.BOOLEAN, BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_FACT_ATTRIBUTES_NAME,
            BoDesignerExportLiterals.BP_DIMENSIONAL_MODEL_FACT_ATTRIBUTES_DESC, MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
    /**
     * Boolean option defaulting to false; like the other booleans, it takes its allowed values
     * from MBCM rather than from a local enumeration.
     */
    public static final BridgeOptionLiteral BP_VERBOSITY = new BridgeOptionLiteral("Verbosity", BridgeOptionType.BOOLEAN,
            BoDesignerExportLiterals.BP_VERBOSITY_NAME, BoDesignerExportLiterals.BP_VERBOSITY_DESC, MBCM.BOOLEAN_ENUM,
            MBCM.BOOLEAN_ENUM_VALUE_FALSE);
    /**
     * Execution mode values: Silent first, Interactive second.
     */
    public static final BridgeEnumerationLiteral BP_SILENT_EXECUTION_ENUM_SILENT = new BridgeEnumerationLiteral("Silent",
            BoDesignerExportLiterals.BP_SILENT_EXECUTION_ENUM_SILENT);
    public static final BridgeEnumerationLiteral BP_SILENT_EXECUTION_ENUM_INTERACTIVE = new BridgeEnumerationLiteral("Interactive",
            BoDesignerExportLiterals.BP_SILENT_EXECUTION_ENUM_INTERACTIVE);
    /**
     * Two-member enumeration in declaration order.
     */
    public static final BridgeOptionEnumerationLiteral BP_SILENT_EXECUTION_ENUM = new BridgeOptionEnumerationLiteral(
            new BridgeEnumerationLiteral[]
            { BP_SILENT_EXECUTION_ENUM_SILENT, BP_SILENT_EXECUTION_ENUM_INTERACTIVE });
    /**
     * Defaults to SILENT, the first value, so interactive execution has to be selected explicitly.
     */
    public static final BridgeOptionLiteral BP_SILENT_EXECUTION = new BridgeOptionLiteral("Silent execution", BridgeOptionType.ENUMERATED,
            BoDesignerExportLiterals.BP_SILENT_EXECUTION_NAME, BoDesignerExportLiterals.BP_SILENT_EXECUTION_DESC,
            BP_SILENT_EXECUTION_ENUM, BP_SILENT_EXECUTION_ENUM_SILENT);
    /**
     * A STRING option with a literal default. It is declared independently of the repository name
     * option above; nothing here links their values.
     */
    public static final BridgeOptionLiteral BP_EXPORT_TO_REPOSITORY = new BridgeOptionLiteral("Export to repository", BridgeOptionType.STRING,
            BoDesignerExportLiterals.BP_EXPORT_TO_REPOSITORY_NAME, BoDesignerExportLiterals.BP_EXPORT_TO_REPOSITORY_DESC,
            BoDesignerExportLiterals.BP_EXPORT_TO_REPOSITORY_DEFAULT);
    /**
     * The authentication mode enumeration has five values: Enterprise, LDAP, Windows AD, Windows
     * NT and Standalone.
     */
    public static final BridgeEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = new BridgeEnumerationLiteral("Enterprise",
            BoDesignerExportLiterals.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
    public static final BridgeEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = new BridgeEnumerationLiteral("LDAP",
            BoDesignerExportLiterals.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP);
    public static final BridgeEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = new BridgeEnumerationLiteral(
            "Windows AD", BoDesignerExportLiterals.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD);
    public static final BridgeEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT = new BridgeEnumerationLiteral(
            "Windows NT", BoDesignerExportLiterals.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT);
    public static final BridgeEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE = new BridgeEnumerationLiteral(
            "Standalone", BoDesignerExportLiterals.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE);
    /**
     * The array lists all five authentication values in declaration order.
     */
    public static final BridgeOptionEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM = new BridgeOptionEnumerationLiteral(
            new BridgeEnumerationLiteral[]
            { BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP,
                    BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT,
                    BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE });
    /**
     * Defaults to ENTERPRISE, the first of the five authentication modes.
     */
    public static final BridgeOptionLiteral BP_REPOSITORY_AUTHENTICATION_MODE = new BridgeOptionLiteral("Authentication mode",
            BridgeOptionType.ENUMERATED, BoDesignerExportLiterals.BP_REPOSITORY_AUTHENTICATION_MODE_NAME,
            BoDesignerExportLiterals.BP_REPOSITORY_AUTHENTICATION_MODE_DESC, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM,
            BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
    public final static MessageLiteral BO_E_TABLE_NOT_FOUND = new MessageLiteral("MBE_BODSR_W0001", BoDesignerExportLiterals.BO_E_TABLE_NOT_FOUND, MessageLevel.WARNING);
    /**
     * An ERROR, not a WARNING: failing to export an alias table ranks above a missing table, which
     * is only warned about.
     */
    public final static MessageLiteral BO_E_FAILED_EXPORTING_ALIAS_TABLE = new MessageLiteral("MBE_BODSR_E0002", BoDesignerExportLiterals.BO_E_FAILED_EXPORTING_ALIAS_TABLE, MessageLevel.ERROR);
    /**
     * Warning level, like the plain table-not-found message above it.
     */
    public final static MessageLiteral BO_E_DERIVED_TABLE_NOT_FOUND = new MessageLiteral("MBE_BODSR_W0003", BoDesignerExportLiterals.BO_E_DERIVED_TABLE_NOT_FOUND, MessageLevel.WARNING);
    /**
     * FATAL level, paired with the STATUS message that follows, which reports a successful start.
     */
    public final static MessageLiteral BO_E_CANNOT_START_BODESIGNER = new MessageLiteral("MBE_BODSR_F0004", BoDesignerExportLiterals.BO_E_CANNOT_START_BODESIGNER, MessageLevel.FATAL);
    public final static MessageLiteral BO_E_STARTED_BODESIGNER = new MessageLiteral("MBE_BODSR_S0005", BoDesignerExportLiterals.BO_E_STARTED_BODESIGNER, MessageLevel.STATUS);
    /**
     * An ERROR for a missing connection, followed by an INFO-level entry for the available
     * connections. The error and the informational message have separate identifiers and levels.
     */
    public final static MessageLiteral BO_E_MISSING_CONNECTION = new MessageLiteral("MBE_BODSR_E0006", BoDesignerExportLiterals.BO_E_MISSING_CONNECTION, MessageLevel.ERROR);
    public final static MessageLiteral BO_E_AVAILABLE_CONNECTIONS = new MessageLiteral("MBE_BODSR_I0007", BoDesignerExportLiterals.BO_E_AVAILABLE_CONNECTIONS, MessageLevel.INFO);
    /**
     * A failed connection test is only a WARNING, whereas failing to create or open the universe
     * below is FATAL.
     */
    public final static MessageLiteral BO_E_CONNECTION_TEST_FAILED = new MessageLiteral("MBE_BODSR_W0008", BoDesignerExportLiterals.BO_E_CONNECTION_TEST_FAILED, MessageLevel.WARNING);
    /**
     * Both universe creation and opening failures are FATAL, numbered F0009 and F0010.
     */
    public final static MessageLiteral BO_E_UNABLE_TO_CREATE_UNIVERSE = new MessageLiteral("MBE_BODSR_F0009", BoDesignerExportLiterals.BO_E_UNABLE_TO_CREATE_UNIVERSE, MessageLevel.FATAL);
    public final static MessageLiteral BO_E_UNABLE_TO_OPEN_UNIVERSE = new MessageLiteral("MBE_BODSR_F0010", BoDesignerExportLiterals.BO_E_UNABLE_TO_OPEN_UNIVERSE, MessageLevel.FATAL);
    /**
     * A run of STATUS progress messages, S0011 to S0014, for the universe, tables, joins and
     * dimensions.
     */
    public final static MessageLiteral BO_E_EXPORTING_UNIVERSE = new MessageLiteral("MBE_BODSR_S0011", BoDesignerExportLiterals.BO_E_EXPORTING_UNIVERSE, MessageLevel.STATUS);
    public final static MessageLiteral BO_E_EXPORTING_TABLES = new MessageLiteral("MBE_BODSR_S0012", BoDesignerExportLiterals.BO_E_EXPORTING_TABLES, MessageLevel.STATUS);
    public final static MessageLiteral BO_E_EXPORTING_JOINS = new MessageLiteral("MBE_BODSR_S0013", BoDesignerExportLiterals.BO_E_EXPORTING_JOINS, MessageLevel.STATUS);
    public final static MessageLiteral BO_E_EXPORTING_DIMENSIONS = new MessageLiteral("MBE_BODSR_S0014", BoDesignerExportLiterals.BO_E_EXPORTING_DIMENSIONS, MessageLevel.STATUS);
    /**
     * An ERROR for a derived table export failure, matching the alias and plain table failures,
     * which are also ERROR.
     */
    public final static MessageLiteral BO_E_FAILED_EXPORTING_DERIVED_TABLE = new MessageLiteral("MBE_BODSR_E0015", BoDesignerExportLiterals.BO_E_FAILED_EXPORTING_DERIVED_TABLE, MessageLevel.ERROR);
    public final static MessageLiteral BO_E_SAVING_UNIVERSE = new MessageLiteral("MBE_BODSR_S0016", BoDesignerExportLiterals.BO_E_SAVING_UNIVERSE, MessageLevel.STATUS);
    /**
     * An empty universe produces a WARNING, not an error.
     */
    public final static MessageLiteral BO_E_EMPTY_UNIVERSE = new MessageLiteral("MBE_BODSR_W0017", BoDesignerExportLiterals.BO_E_EMPTY_UNIVERSE, MessageLevel.WARNING);
    /**
     * Two STATUS messages, for the current owner and the current qualifier.
     */
    public final static MessageLiteral BO_E_CURRENT_OWNER = new MessageLiteral("MBE_BODSR_S0018", BoDesignerExportLiterals.BO_E_CURRENT_OWNER, MessageLevel.STATUS);
    public final static MessageLiteral BO_E_CURRENT_QUALIFIER = new MessageLiteral("MBE_BODSR_S0019", BoDesignerExportLiterals.BO_E_CURRENT_QUALIFIER, MessageLevel.STATUS);
    /**
     * Failing to detect a table or a column (W0020, W0021) is reported as a WARNING.
     */
    public final static MessageLiteral BO_E_CANNOT_DETECT_TABLE = new MessageLiteral("MBE_BODSR_W0020", BoDesignerExportLiterals.BO_E_CANNOT_DETECT_TABLE, MessageLevel.WARNING);
    public final static MessageLiteral BO_E_CANNOT_DETECT_COLUMN = new MessageLiteral("MBE_BODSR_W0021", BoDesignerExportLiterals.BO_E_CANNOT_DETECT_COLUMN, MessageLevel.WARNING);
    /**
     * Further STATUS progress messages, S0022 to S0025, for hierarchies, exported tables, columns
     * and alias tables.
     */
    public final static MessageLiteral BO_E_EXPORTING_HIERARCHIES = new MessageLiteral("MBE_BODSR_S0022", BoDesignerExportLiterals.BO_E_EXPORTING_HIERARCHIES, MessageLevel.STATUS);
    public final static MessageLiteral BO_E_EXPORTED_TABLE = new MessageLiteral("MBE_BODSR_S0023", BoDesignerExportLiterals.BO_E_EXPORTED_TABLE, MessageLevel.STATUS);
    public final static MessageLiteral BO_E_EXPORTING_COLUMNS = new MessageLiteral("MBE_BODSR_S0024", BoDesignerExportLiterals.BO_E_EXPORTING_COLUMNS, MessageLevel.STATUS);
    public final static MessageLiteral BO_E_EXPORTED_ALIAS_TABLE = new MessageLiteral("MBE_BODSR_S0025", BoDesignerExportLiterals.BO_E_EXPORTED_ALIAS_TABLE, MessageLevel.STATUS);
    /**
     * A login failure is FATAL; the following entry reports a successful login at STATUS level.
     */
    public final static MessageLiteral BO_E_LOGIN_FAILED = new MessageLiteral("MBE_BODSR_F0026", BoDesignerExportLiterals.BO_E_LOGIN_FAILED, MessageLevel.FATAL);
    public final static MessageLiteral BO_E_LOGIN_SUCCESSFUL = new MessageLiteral("MBE_BODSR_S0027", BoDesignerExportLiterals.BO_E_LOGIN_SUCCESSFUL, MessageLevel.STATUS);
    /**
     * A table export failure is an ERROR, next to a STATUS message for a successfully exported
     * derived table.
     */
    public final static MessageLiteral BO_E_FAILED_EXPORTING_TABLE = new MessageLiteral("MBE_BODSR_E0028", BoDesignerExportLiterals.BO_E_FAILED_EXPORTING_TABLE, MessageLevel.ERROR);
    public final static MessageLiteral BO_E_EXPORTED_DERIVED_TABLE = new MessageLiteral("MBE_BODSR_S0029", BoDesignerExportLiterals.BO_E_EXPORTED_DERIVED_TABLE, MessageLevel.STATUS);
    /**
     * STATUS messages S0030 to S0033, covering the connected version and the package, dimension
     * and hierarchy export steps.
     */
    public final static MessageLiteral BO_E_CONNECTED_VERSION = new MessageLiteral("MBE_BODSR_S0030", BoDesignerExportLiterals.BO_E_CONNECTED_VERSION, MessageLevel.STATUS);
    public final static MessageLiteral BO_E_EXPORTING_PACKAGE = new MessageLiteral("MBE_BODSR_S0031", BoDesignerExportLiterals.BO_E_EXPORTING_PACKAGE, MessageLevel.STATUS);
    public final static MessageLiteral BO_E_EXPORTING_DIMENSION = new MessageLiteral("MBE_BODSR_S0032", BoDesignerExportLiterals.BO_E_EXPORTING_DIMENSION, MessageLevel.STATUS);
    public final static MessageLiteral BO_E_EXPORTING_HIERARCHY = new MessageLiteral("MBE_BODSR_S0033", BoDesignerExportLiterals.BO_E_EXPORTING_HIERARCHY, MessageLevel.STATUS);
    /**
     * Skipping a join attribute is only INFO, the mildest level used in this class.
     */
    public final static MessageLiteral BO_E_SKIP_JOIN_ATTRIBUTE = new MessageLiteral("MBE_BODSR_I0034", BoDesignerExportLiterals.BO_E_SKIP_JOIN_ATTRIBUTE, MessageLevel.INFO);
    /**
     * A missing folder is an ERROR. The upload messages that follow come in pairs: a STATUS on
     * success and a FATAL on failure, one pair for a folder and one for a domain repository.
     */
    public final static MessageLiteral BO_E_FOLDER_NOT_FOUND = new MessageLiteral("MBE_BODSR_E0035", BoDesignerExportLiterals.BO_E_FOLDER_NOT_FOUND, MessageLevel.ERROR);
    public final static MessageLiteral BO_E_UPLOADED_UNIVERSE_FOLDER = new MessageLiteral("MBE_BODSR_S0036", BoDesignerExportLiterals.BO_E_UPLOADED_UNIVERSE_FOLDER, MessageLevel.STATUS);
    public final static MessageLiteral BO_E_UPLOADED_UNIVERSE_DOMAIN_REPO = new MessageLiteral("MBE_BODSR_S0037", BoDesignerExportLiterals.BO_E_UPLOADED_UNIVERSE_DOMAIN_REPO, MessageLevel.STATUS);
    public final static MessageLiteral BO_E_UNABLE_TO_UPLOAD_UNIVERSE_FOLDER = new MessageLiteral("MBE_BODSR_F0038", BoDesignerExportLiterals.BO_E_UNABLE_TO_UPLOAD_UNIVERSE_FOLDER, MessageLevel.FATAL);
    public final static MessageLiteral BO_E_UNABLE_TO_UPLOAD_UNIVERSE_DOMAIN_REPO = new MessageLiteral("MBE_BODSR_F0039", BoDesignerExportLiterals.BO_E_UNABLE_TO_UPLOAD_UNIVERSE_DOMAIN_REPO, MessageLevel.FATAL);
    /**
     * STATUS messages for testing a connection and looking one up.
     */
    public final static MessageLiteral BO_E_TESTING_CONNECTION = new MessageLiteral("MBE_BODSR_S0040", BoDesignerExportLiterals.BO_E_TESTING_CONNECTION, MessageLevel.STATUS);
    public final static MessageLiteral BO_E_LOOKUP_CONNECTION = new MessageLiteral("MBE_BODSR_S0041", BoDesignerExportLiterals.BO_E_LOOKUP_CONNECTION, MessageLevel.STATUS);
    /**
     * Installation and version detection messages: an undetected installation is an ERROR, an
     * undetected version a WARNING, a detected version a STATUS, and an unknown version an ERROR.
     */
    public final static MessageLiteral COULD_NOT_DETECT_BO_INSTALLATION = new MessageLiteral("MBE_BODSR_E0042", BoDesignerExportLiterals.COULD_NOT_DETECT_BO_INSTALLATION, MessageLevel.ERROR);
    public final static MessageLiteral COULD_NOT_DETECT_BO_VERSION = new MessageLiteral("MBE_BODSR_W0043", BoDesignerExportLiterals.COULD_NOT_DETECT_BO_VERSION, MessageLevel.WARNING);
    public final static MessageLiteral DETECTED_BO_VERSION = new MessageLiteral("MBE_BODSR_S0044", BoDesignerExportLiterals.DETECTED_BO_VERSION, MessageLevel.STATUS);
    public final static MessageLiteral UNKNOWN_BO_VERSION = new MessageLiteral("MBE_BODSR_E0046", BoDesignerExportLiterals.UNKNOWN_BO_VERSION, MessageLevel.ERROR);
    /**
     * An ERROR when a connection is not found; it is separate from the earlier missing-connection
     * ERROR and has its own identifier.
     */
    public final static MessageLiteral CONNECTION_NOT_FOUND = new MessageLiteral("MBE_BODSR_E0047", BoDesignerExportLiterals.CONNECTION_NOT_FOUND, MessageLevel.ERROR);
    /**
     * STATUS messages S0048 to S0052, for creating public and private layers, deleting the private
     * layer, and updating the public layer and the dimensional model.
     */
    public final static MessageLiteral CREATING_PUBLIC_LAYER = new MessageLiteral("MBE_BODSR_S0048", BoDesignerExportLiterals.CREATING_PUBLIC_LAYER, MessageLevel.STATUS);
    public final static MessageLiteral CREATING_PRIVATE_LAYER = new MessageLiteral("MBE_BODSR_S0049", BoDesignerExportLiterals.CREATING_PRIVATE_LAYER, MessageLevel.STATUS);
    public final static MessageLiteral DELETING_PRIVATE_LAYER = new MessageLiteral("MBE_BODSR_S0050", BoDesignerExportLiterals.DELETING_PRIVATE_LAYER, MessageLevel.STATUS);
    public final static MessageLiteral UPDATING_PUBLIC_LAYER = new MessageLiteral("MBE_BODSR_S0051", BoDesignerExportLiterals.UPDATING_PUBLIC_LAYER, MessageLevel.STATUS);
    public final static MessageLiteral UPDATING_DIMENSIONAL_MODEL = new MessageLiteral("MBE_BODSR_S0052", BoDesignerExportLiterals.UPDATING_DIMENSIONAL_MODEL, MessageLevel.STATUS);
    /**
     * A WARNING about a personal connection. Nothing in this class ties it to the Personal
     * connection type value declared above.
     */
    public final static MessageLiteral PERSONAL_CONNECTION = new MessageLiteral("MBE_BODSR_W0053", BoDesignerExportLiterals.PERSONAL_CONNECTION, MessageLevel.WARNING);
    /**
     * STATUS message reporting that schema tables are being retrieved.
     */
    public final static MessageLiteral BO_E_RETRIEVING_SCHEMA_TABLES = new MessageLiteral("MBE_BODSR_S0054", BoDesignerExportLiterals.BO_E_RETRIEVING_SCHEMA_TABLES, MessageLevel.STATUS);
    /**
     * Two STATUS statistics messages, for created and for updated objects.
     */
    public final static MessageLiteral STAT_CREATED_OBJECTS = new MessageLiteral("MBE_BODSR_S0055", BoDesignerExportLiterals.STAT_CREATED_OBJECTS, MessageLevel.STATUS);
    public final static MessageLiteral STAT_UPDATED_OBJECTS = new MessageLiteral("MBE_BODSR_S0056", BoDesignerExportLiterals.STAT_UPDATED_OBJECTS, MessageLevel.STATUS);
    /**
     * The last entry is INFO level, for the number of tables a schema contains; its text comes
     * from the literals class like every other message.
     */
    public final static MessageLiteral SCHEMA_CONTAINS_N_TABLES = new MessageLiteral("MBE_BODSR_I0057", BoDesignerExportLiterals.SCHEMA_CONTAINS_N_TABLES, MessageLevel.INFO);
}
