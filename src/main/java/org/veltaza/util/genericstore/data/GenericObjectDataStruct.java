package org.veltaza.util.genericstore.data;

/** Holds the column values of GenericObjectDO (table GENERICOBJECT). */
public class GenericObjectDataStruct implements Cloneable, java.io.Serializable {

    /** Indicates if this data struct is for a read only DataObject. */
    public boolean readOnly = false;

    /** Column EXTERNALOID. */
    public java.math.BigDecimal EXTERNALOID = null;

    /** Column TYPEDEFINITIONOID: references TypeDefinitionDO. */
    public TypeDefinitionDO TYPEDEFINITIONOID = null;

    /**
     * Builds a new struct from this one. readOnly is not copied, so the result always has readOnly
     * false. Each value is copied as it is, nulls included; a referenced DO is shared, not copied.
     */
    public GenericObjectDataStruct duplicate( ) throws
    com.lutris.appserver.server.sql.DatabaseManagerException,
    com.lutris.appserver.server.sql.ObjectIdException {

    GenericObjectDataStruct d = new GenericObjectDataStruct();
        // BigDecimal is immutable, so sharing the EXTERNALOID reference works as a full copy. A
        // null EXTERNALOID stays null in the copy.
        d.EXTERNALOID = EXTERNALOID;
        d.TYPEDEFINITIONOID = TYPEDEFINITIONOID;
        return d;

    }

}
