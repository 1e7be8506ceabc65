package org.veltaza.util.genericstore.data;

/** Holds the column values of EnumValueDefinitionDO (table GENERICENUMVALUEDEFINITION). */
public class EnumValueDefinitionDataStruct implements Cloneable, java.io.Serializable {

    /** Indicates if this data struct is for a read only DataObject. */
    public boolean readOnly = false;

    /** Column ENUMTYPEDEFINITIONOID: references EnumTypeDefinitionDO. */
    public EnumTypeDefinitionDO ENUMTYPEDEFINITIONOID = null;

    /** Column BEGINSTATE. */
    public boolean BEGINSTATE = false;

    /** Column ENDSTATE. */
    public boolean ENDSTATE = false;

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
     * false. Each value is copied as it is, nulls included; a referenced DO is shared, not copied.
     */
    public EnumValueDefinitionDataStruct duplicate( ) throws
    com.lutris.appserver.server.sql.DatabaseManagerException,
    com.lutris.appserver.server.sql.ObjectIdException {

    EnumValueDefinitionDataStruct d = new EnumValueDefinitionDataStruct();
        // The referenced EnumTypeDefinitionDO is the same instance in both structs, so a change
        // made to it through the copy also shows through the original.
        d.ENUMTYPEDEFINITIONOID = ENUMTYPEDEFINITIONOID;
        // BEGINSTATE and ENDSTATE are primitives and are copied by value. Whatever combination the
        // source holds, both true included, is carried over unchanged.
        d.BEGINSTATE = BEGINSTATE;
        d.ENDSTATE = ENDSTATE;
        d.KEYVALUE = KEYVALUE;
        d.SHORTNAME = SHORTNAME;
        d.LONGNAME = LONGNAME;
        d.XMLNAME = XMLNAME;
        return d;

    }

}
