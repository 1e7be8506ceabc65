package org.veltaza.util.genericstore.data;

/** Holds the column values of AttributeBoolValueDO (table ATTRIBUTEBOOLVALUE). */
public class AttributeBoolValueDataStruct implements Cloneable, java.io.Serializable {

    /** Indicates if this data struct is for a read only DataObject. */
    public boolean readOnly = false;

    /** Column ATTRIBUTEDEFINITIONOID: references AttributeDefinitionDO. */
    public AttributeDefinitionDO ATTRIBUTEDEFINITIONOID = null;

    /** Column BOOLVALUE. */
    public boolean BOOLVALUE = false;

    /** Column GENERICOBJECTOID: references GenericObjectDO. */
    public GenericObjectDO GENERICOBJECTOID = null;

    /**
     * Builds a new struct from this one. readOnly is not copied, so the result always has readOnly
     * false. Each value is copied as it is, nulls included; a referenced DO is shared, not copied.
     */
    public AttributeBoolValueDataStruct duplicate( ) throws
    com.lutris.appserver.server.sql.DatabaseManagerException,
    com.lutris.appserver.server.sql.ObjectIdException {

    // Nothing in this method throws the two declared exceptions, but callers must still catch or
    // declare them.
    AttributeBoolValueDataStruct d = new AttributeBoolValueDataStruct();
        d.ATTRIBUTEDEFINITIONOID = ATTRIBUTEDEFINITIONOID;
        // BOOLVALUE is a primitive, so the copy holds its own value and later changes to it never
        // reach this struct.
        d.BOOLVALUE = BOOLVALUE;
        d.GENERICOBJECTOID = GENERICOBJECTOID;
        return d;

    }

}
