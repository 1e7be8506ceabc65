package org.veltaza.util.genericstore.data;

/** Holds the column values of AttributeEnumValueDO (table ATTRIBUTEENUMVALUE). */
public class AttributeEnumValueDataStruct implements Cloneable, java.io.Serializable {

    /** Indicates if this data struct is for a read only DataObject. */
    public boolean readOnly = false;

    /** Column ENUMVALUEDEFINITIONOID: references EnumValueDefinitionDO. */
    public EnumValueDefinitionDO ENUMVALUEDEFINITIONOID = null;

    /** Column ATTRIBUTEDEFINITIONOID: references AttributeDefinitionDO. */
    public AttributeDefinitionDO ATTRIBUTEDEFINITIONOID = null;

    /** Column GENERICOBJECTOID: references GenericObjectDO. */
    public GenericObjectDO GENERICOBJECTOID = null;

    /**
     * Builds a new struct from this one. readOnly is not copied, so the result always has readOnly
     * false. Each value is copied as it is, nulls included; a referenced DO is shared, not copied.
     */
    public AttributeEnumValueDataStruct duplicate( ) throws
    com.lutris.appserver.server.sql.DatabaseManagerException,
    com.lutris.appserver.server.sql.ObjectIdException {

    // All three fields are DO references, so the duplicate and this struct point at the same DO
    // objects. A change made through one of those DOs shows in both structs.
    AttributeEnumValueDataStruct d = new AttributeEnumValueDataStruct();
        d.ENUMVALUEDEFINITIONOID = ENUMVALUEDEFINITIONOID;
        d.ATTRIBUTEDEFINITIONOID = ATTRIBUTEDEFINITIONOID;
        d.GENERICOBJECTOID = GENERICOBJECTOID;
        return d;

    }

}
