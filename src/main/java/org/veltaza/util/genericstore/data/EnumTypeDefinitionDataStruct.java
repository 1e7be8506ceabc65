package org.veltaza.util.genericstore.data;

/** Holds the column values of EnumTypeDefinitionDO (table GENERICENUMTYPEDEFINITION). */
public class EnumTypeDefinitionDataStruct implements Cloneable, java.io.Serializable {

    /** Indicates if this data struct is for a read only DataObject. */
    public boolean readOnly = false;

    /** Column KEYVALUE. */
    public String KEYVALUE = null;

    /** Column SHORTNAME. */
    public String SHORTNAME = null;

    /** Column LONGNAME. */
    public String LONGNAME = null;

    /** Column XMLNAME. */
    public String XMLNAME = null;

    /**
     * Builds a new struct from this one. readOnly is not copied, so the result always has readOnly
     * false. Each value is copied as it is, nulls included.
     */
    public EnumTypeDefinitionDataStruct duplicate( ) throws
    com.lutris.appserver.server.sql.DatabaseManagerException,
    com.lutris.appserver.server.sql.ObjectIdException {

    // Strings are immutable, so copying the four references gives values that cannot change under
    // either struct. The only difference from the source is readOnly, which stays at its default
    // of false.
    EnumTypeDefinitionDataStruct d = new EnumTypeDefinitionDataStruct();
        d.KEYVALUE = KEYVALUE;
        d.SHORTNAME = SHORTNAME;
        d.LONGNAME = LONGNAME;
        d.XMLNAME = XMLNAME;
        return d;

    }

}
