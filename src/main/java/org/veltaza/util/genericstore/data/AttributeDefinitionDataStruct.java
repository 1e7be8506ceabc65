package org.veltaza.util.genericstore.data;

/** Holds the column values of AttributeDefinitionDO (table GENERICATTRIBUTEDEFINITION). */
public class AttributeDefinitionDataStruct implements Cloneable, java.io.Serializable {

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

    /** Column ATTRSCALE. */
    public java.math.BigDecimal ATTRSCALE = null;

    /** Column ATTRTYPE. */
    public String ATTRTYPE = null;

    /** Column TRANSLATEATTR. */
    public boolean TRANSLATEATTR = false;

    /** Column ATTROBJECTCLASS. */
    public String ATTROBJECTCLASS = null;

    /** Column ENUMTYPEDEFINITIONOID: references EnumTypeDefinitionDO. */
    public EnumTypeDefinitionDO ENUMTYPEDEFINITIONOID = null;

    /**
     * Builds a new struct from this one. readOnly is not copied, so the result always has readOnly
     * false. Each value is copied as it is, nulls included; a referenced DO is shared, not copied.
     */
    public AttributeDefinitionDataStruct duplicate( ) throws
    com.lutris.appserver.server.sql.DatabaseManagerException,
    com.lutris.appserver.server.sql.ObjectIdException {

    // String and BigDecimal values cannot be changed, so sharing them is as good as copying them.
    // TRANSLATEATTR is a primitive and is copied by value. Only ENUMTYPEDEFINITIONOID stays
    // linked, because both structs then point at the same DO.
    AttributeDefinitionDataStruct d = new AttributeDefinitionDataStruct();
        d.KEYVALUE = KEYVALUE;
        d.SHORTNAME = SHORTNAME;
        d.LONGNAME = LONGNAME;
        d.XMLNAME = XMLNAME;
        d.ATTRSCALE = ATTRSCALE;
        d.ATTRTYPE = ATTRTYPE;
        d.TRANSLATEATTR = TRANSLATEATTR;
        d.ATTROBJECTCLASS = ATTROBJECTCLASS;
        d.ENUMTYPEDEFINITIONOID = ENUMTYPEDEFINITIONOID;
        return d;

    }

}
