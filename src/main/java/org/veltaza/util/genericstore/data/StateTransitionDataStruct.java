package org.veltaza.util.genericstore.data;

public class StateTransitionDataStruct implements Cloneable, java.io.Serializable {

    /** Indicates if this data struct is for a read only DataObject. */
    public boolean readOnly = false;

    /** Indicates the value of the EnumValueDefinition by that a from state is referenced. EnumValueDefinitionDO */
    public EnumValueDefinitionDO ENUMVALUEDEFINITIONFROMOID = null;

    /** Indicates the value of the EnumValueDefinition by that a to state is referenced. EnumValueDefinitionDO */
    public EnumValueDefinitionDO ENUMVALUEDEFINITIONTOOID = null;

    private byte [] copyByteArray(byte[] oldb) {
    byte[] newb = new byte[oldb.length];
    System.arraycopy(oldb,0,newb,0,oldb.length);
    return newb;
    }

    /**
     * Builds a new struct from this one. readOnly is not copied, so the result always has readOnly
     * false, whatever this struct holds.
     */
    public StateTransitionDataStruct duplicate( ) throws
    com.lutris.appserver.server.sql.DatabaseManagerException,
    com.lutris.appserver.server.sql.ObjectIdException {

    StateTransitionDataStruct d = new StateTransitionDataStruct();
        // Each reference is passed through EnumValueDefinitionDO.createCopy rather than assigned
        // directly.
        d.ENUMVALUEDEFINITIONFROMOID = EnumValueDefinitionDO.createCopy( ENUMVALUEDEFINITIONFROMOID );
        d.ENUMVALUEDEFINITIONTOOID = EnumValueDefinitionDO.createCopy( ENUMVALUEDEFINITIONTOOID );
        return d;

    }

}
