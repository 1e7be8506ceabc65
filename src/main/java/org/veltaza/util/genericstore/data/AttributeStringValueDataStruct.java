package org.veltaza.util.genericstore.data;

/** Holds the column values of AttributeStringValueDO (table ATTRIBUTESTRINGVALUE). */
public class AttributeStringValueDataStruct implements Cloneable, java.io.Serializable {

    /** Indicates if this data struct is for a read only DataObject. */
    public boolean readOnly = false;

    /** Column ATTRIBUTEDEFINITIONOID: references AttributeDefinitionDO. */
    public AttributeDefinitionDO ATTRIBUTEDEFINITIONOID = null;

    /** Column STRINGVALUE. */
    public String STRINGVALUE = null;

    /** Column GENERICOBJECTOID: references GenericObjectDO. */
    public GenericObjectDO GENERICOBJECTOID = null;

    /**
     * Builds a new struct from this one. readOnly is not copied, so the result always has readOnly
     * false. Each value is copied as it is, nulls included; a referenced DO is shared, not copied.
     */
    public AttributeStringValueDataStruct duplicate( ) throws
    com.lutris.appserver.server.sql.DatabaseManagerException,
    com.lutris.appserver.server.sql.ObjectIdException {

    // duplicate() builds a new struct with the constructor rather than clone(), so the copy starts
    // from the field defaults and only the three columns below are overwritten.
    AttributeStringValueDataStruct d = new AttributeStringValueDataStruct();
        d.ATTRIBUTEDEFINITIONOID = ATTRIBUTEDEFINITIONOID;
        d.STRINGVALUE = STRINGVALUE;
        // The copy and the original hold the same GenericObjectDO instance, so a change made
        // through either one is seen through both.
        d.GENERICOBJECTOID = GENERICOBJECTOID;
        return d;

    }

}
