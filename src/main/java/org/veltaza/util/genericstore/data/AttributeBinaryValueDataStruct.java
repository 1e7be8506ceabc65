package org.veltaza.util.genericstore.data;

/** Holds the column values of AttributeBinaryValueDO (table ATTRIBUTEBINARYVALUE). */
public class AttributeBinaryValueDataStruct implements Cloneable, java.io.Serializable {

    /** Indicates if this data struct is for a read only DataObject. */
    public boolean readOnly = false;

    /** Column ATTRIBUTEDEFINITIONOID: references AttributeDefinitionDO. */
    public AttributeDefinitionDO ATTRIBUTEDEFINITIONOID = null;

    /** Column BINARYVALUE. */
    public byte[] BINARYVALUE = null;

    /** Column GENERICOBJECTOID: references GenericObjectDO. */
    public GenericObjectDO GENERICOBJECTOID = null;

    /**
     * oldb must not be null; duplicate checks before calling. A zero-length array gives a new
     * zero-length array.
     */
    private byte [] copyByteArray(byte[] oldb) {
    byte[] newb = new byte[oldb.length];
    System.arraycopy(oldb,0,newb,0,oldb.length);
    return newb;
    }

    /**
     * Builds a new struct from this one. readOnly is not copied, so the result always has readOnly
     * false. Each value is copied as it is, nulls included; a referenced DO is shared, not copied;
     * a byte array gets its own copy.
     */
    public AttributeBinaryValueDataStruct duplicate( ) throws
    com.lutris.appserver.server.sql.DatabaseManagerException,
    com.lutris.appserver.server.sql.ObjectIdException {

    AttributeBinaryValueDataStruct d = new AttributeBinaryValueDataStruct();
        d.ATTRIBUTEDEFINITIONOID = ATTRIBUTEDEFINITIONOID;
        // The bytes are copied so that writing into one struct's array cannot change the other's.
        // The referenced DOs above are shared.
        d.BINARYVALUE = ( null == BINARYVALUE ) ? null : copyByteArray( BINARYVALUE );
        d.GENERICOBJECTOID = GENERICOBJECTOID;
        return d;

    }

}
