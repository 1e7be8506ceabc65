/*
 * Holds the four string column values of a type-definition row plus a read-only flag, and copies
 * them into a new struct on request.
 */
package org.veltaza.util.genericstore.data;

public class TypeDefinitionDataStruct  implements Cloneable, java.io.Serializable 
{

  /** Indicates if this data struct is for a read only DataObject. */
  public boolean readOnly = false;
      public String KEYVALUE = null;
      public String SHORTNAME = null;
      public String LONGNAME = null;
      public String XMLNAME = null;

  /**
   * A null argument throws NullPointerException when its length is read.
   */
  private byte [] copyByteArray(byte[] oldb)
  {
    byte[] newb = new byte[oldb.length];
    System.arraycopy(oldb,0,newb,0,oldb.length);
    return newb;
  }

  public TypeDefinitionDataStruct duplicate( )
         throws com.lutris.appserver.server.sql.DatabaseManagerException,
                com.lutris.appserver.server.sql.ObjectIdException
  {
    // readOnly is not copied, so the duplicate starts with it false.
    TypeDefinitionDataStruct d = new TypeDefinitionDataStruct();

      // Sharing the string references is enough, since strings are immutable.
      d.KEYVALUE =  KEYVALUE;
      d.SHORTNAME =  SHORTNAME;
      d.LONGNAME =  LONGNAME;
      d.XMLNAME =  XMLNAME;

    return d;
  }

}
