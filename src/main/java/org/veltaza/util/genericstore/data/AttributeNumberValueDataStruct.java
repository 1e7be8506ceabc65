package org.veltaza.util.genericstore.data;

/** Holds the column values of AttributeNumberValueDO (table ATTRIBUTENUMBERVALUE). */
public class AttributeNumberValueDataStruct implements Cloneable, java.io.Serializable {

    /** Indicates if this data struct is for a read only DataObject. */
    public boolean readOnly = false;

    /** Column ATTRIBUTEDEFINITIONOID: references AttributeDefinitionDO. */
    public AttributeDefinitionDO ATTRIBUTEDEFINITIONOID = null;

    /** Column NUMBERVALUE. */
    public java.math.BigDecimal NUMBERVALUE = null;

    /** Column GENERICOBJECTOID: references GenericObjectDO. */
    public GenericObjectDO GENERICOBJECTOID = null;

    /**
     * Builds a new struct from this one. readOnly is not copied, so the result always has readOnly
     * false. Each value is copied as it is, nulls included; a referenced DO is shared, not copied.
     */
    public AttributeNumberValueDataStruct duplicate( ) throws
    com.lutris.appserver.server.sql.DatabaseManagerException,
    com.lutris.appserver.server.sql.ObjectIdException {

    // NUMBERVALUE is a BigDecimal, which cannot be changed, so sharing it does not link the two
    // structs. Only the two DO references stay shared.
    AttributeNumberValueDataStruct d = new AttributeNumberValueDataStruct();
        d.ATTRIBUTEDEFINITIONOID = ATTRIBUTEDEFINITIONOID;
        d.NUMBERVALUE = NUMBERVALUE;
        d.GENERICOBJECTOID = GENERICOBJECTOID;
        return d;

    }

}
