/*
 * Maps one row of the GENERICOBJECT table to a lazily loaded data object that holds an EXTERNALOID
 * number and a required reference to a TypeDefinitionDO, and manages the rows of six
 * attribute-value tables that point back at it. Instances come from the createVirgin,
 * createExisting and createCopy factories. Every attribute read or write first calls checkLoad,
 * which fills the data struct through a unique query on the OID. Most operations also have a User
 * overload that evaluates access rules before, and sometimes after, touching a value. Saving and
 * deleting go through modifyDO: on save it cascades into the referenced type definition, on delete
 * into the attribute-value rows, and then it queues this object on a DBTransaction. The SQL for
 * the row comes from the getInsertStatement, getUpdateStatement and getDeleteStatement builders.
 */
package org.veltaza.util.genericstore.data;

import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RDBColumn;
import com.lutris.dods.builder.generator.query.RDBColumnValue;
import com.lutris.dods.builder.generator.query.RDBRow;
import com.lutris.dods.builder.generator.query.RDBTable;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.veltaza.dods.access.AccessEvalException;
import org.veltaza.dods.access.AccessException;
import org.veltaza.dods.access.AccessRightException;
import org.veltaza.dods.access.User;
import org.veltaza.util.genericstore.GenericStoreDO;

/**
 * Instance state is the data struct plus the OID and version handling inherited from
 * GenericStoreDO. The struct stays null until the first load, and every accessor treats null as
 * "not loaded yet".
 */
public class GenericObjectDO extends GenericStoreDO implements GenericObjectDOI, Serializable {

    /**
     *  Maps to the database table
     */
    public static final RDBTable table = new RDBTable("GENERICOBJECT");

    /** A convenience reference to the primary key column. */
    public static final RDBColumn PrimaryKey = new RDBColumn(table, 
    GenericDO.getPrimaryKeyName());

    /** Column EXTERNALOID of the GENERICOBJECT table. */
    public static final RDBColumn EXTERNALOID = new RDBColumn(table, "EXTERNALOID", true);

    /** Column TYPEDEFINITIONOID of the GENERICOBJECT table. */
    public static final RDBColumn TYPEDEFINITIONOID = new RDBColumn(table, "TYPEDEFINITIONOID", true);

    /**
     * Gets the name of the database table for this DataObject.
     */
    public String getTableName() {
        // This name must match the RDBTable above and the table named in the insert, update and
        // delete SQL below. Changing one without the others would make reads and writes address
        // different tables.
        return "GENERICOBJECT";
    }

    /**
     * A boolean flag initialized to true when this class was build from
     * a database entity (i.e. if this corresponds to a VIEW in the
     * database), false otherwise.
     */
    protected static final boolean isView = false;

    /**
     * Returns the RWrite-Read-only state of this
     * Data Object.
     *
     * @return true if Read-only, false otherwise.
     */
    public boolean isReadOnly() {
        // An object whose struct has not been loaded reports read-write, because the flag lives
        // inside the struct. Calling makeReadOnly before a load therefore leaves no lasting mark.
        if (null == data) {
            return false;
        } else {
            return data.readOnly;
        }
    }

    /**
     * Construct a GenericObjectDO DataObject.
     * This constructor is only accessible from the package.
     */
    protected GenericObjectDO(boolean id)
        throws ObjectIdException, DatabaseManagerException
    {
        super(id);
    }

    /**
     * Construct a virgin GenericObjectDO DataObject.
     */
    protected GenericObjectDO()
        throws ObjectIdException, DatabaseManagerException
    {
        // The no-argument form behaves exactly like passing false to the boolean constructor; the
        // meaning of that flag is decided in GenericStoreDO.
        super(false);
    }

    public boolean isLoaded() { 
        // Loaded means only that a struct exists. loadData creates one before its early returns,
        // so a virgin or non-persistent object counts as loaded after its first access even though
        // nothing was read from the database.
        return (null != data);
    }

    /**
     * Loads the dataObject.
     */
    public void loadData()
        throws  SQLException,ObjectIdException, DataObjectException
    { 
        // The struct is created before the early returns, so a virgin or not-yet-persistent object
        // ends up with empty fields instead of null data. This keeps checkLoad from retrying the
        // load on every access.
        if( null ==data ){
            data = new GenericObjectDataStruct();
        }
	
        ObjectId myId = getOId();
        // Without an OID there is no row to query, so the empty struct created above is kept.
        if (null == myId) {
            // Cannot load data for virgin DataObject
            return;
        }
      

        if (isPersistent() == false) {
            return; // Data not found (and data already created).
        }

        // Fetches this row by OID. requireUniqueInstance makes a second match raise
        // NonUniqueQueryException, which the catch below reports as ObjectIdException.
        GenericObjectQuery q = new GenericObjectQuery();
        q.setQueryOId(myId);
        q.requireUniqueInstance();

        try {
            GenericObjectDO result = q.getNextDO();

            // A persistent object whose row is missing is an error, not an empty object; the
            // message names the OID that was looked up.
            if (null == result) {
                throw new DataObjectException(
                    "GenericObjectDO DO not found for id=" + myId);
            }

            // makeIdentical takes the query result's struct by reference and replaces the empty
            // one created above, so this object and the temporary result share one struct
            // afterwards.
            this.makeIdentical(result);
            // The stored version and the next version both start equal to the database version.
            // The update statement writes the new version and matches on the old one, so the two
            // must begin in step.
            setVersion(result.getVersion());
            setNewVersion(result.getVersion());
        }
        catch (NonUniqueQueryException e) {
            throw new ObjectIdException(
                "Duplicate ObjectId");
        }
    }

    protected void checkLoad()
        throws DataObjectException
    {
        // A load happens only when no struct exists. Once loaded, values stay in memory until
        // reload() clears them, so pending edits are never overwritten by a second fetch.
        if (null == data) {
            try {
                loadData();
            }
            catch (Exception e) {
                // Every failure, checked or unchecked, is flattened into a DataObjectException
                // whose text carries the OID and the cause's message; the original exception
                // object is not attached.
                throw new DataObjectException(
                    "Unable to load data for GenericObjectDO id=" 
                    + getOId() + ", error = " + e.getMessage());
            }
        }
    }

    /**
     * Construct an GenericObjectDO from a given ObjectId.
     * This constructor is only accessible within the package.
     */
    protected GenericObjectDO(ObjectId oId)
        throws SQLException,
               ObjectIdException, DataObjectException, DatabaseManagerException

    {
        // Records the OID only. The row itself is read later by loadData, which
        // createExisting(ObjectId) calls after setting the persistent flag.
        super(oId);
    }

    //-------------------------------------------------------------------
    // CLASS METHODS
    //-------------------------------------------------------------------

    /**
     * Construct a brand new virgin GenericObjectDO instance.
     */    
    public static GenericObjectDO createVirgin()
        throws DatabaseManagerException, ObjectIdException
    {
        // Nothing is read from the database here; the fields are filled on first access through
        // checkLoad.
        return new GenericObjectDO();
    }


    /**
     * Construct a brand new virgin GenericObjectDO instance.
     */    
    public static GenericObjectDO createVirgin(User user)
        throws DatabaseManagerException, ObjectIdException, AccessException 
    {
        // The access check runs before the object is built, so a refused user never receives an
        // instance and no OID work is done for them.
        assertDOCreateAccess(user);
        return createVirgin();
    }

    /**
     * Do the User user has CREATE_DO access rights.
     * 
     * @param user User object used to create access rule
     * @return boolean result of the evaluation.
     */
    public static boolean hasDOCreateAccess(User user)
      throws AccessEvalException
    {
      // The rule is keyed by the fully qualified class name as a string literal. Moving or
      // renaming the class requires updating this text for the same rules to keep applying.
      return user.hasDOCreateAccess("org.veltaza.util.genericstore.data.GenericObjectDO");
    }

    /**
     * Assert that the User user has CREATE_DO access rights.
     * 
     * @param user User obect (can be null) used to create access rule
     */
    public static void assertDOCreateAccess(User user)
        throws AccessException
    {
      // The AccessRightException carries the user and the class name, so the refusal can be traced
      // back to the rule for this type.
      if ( !hasDOCreateAccess(user) ) {
          throw new AccessRightException("No access !", user, "Get", null, 
                    "org.veltaza.util.genericstore.data.GenericObjectDO", null, null, null, null, null);
      }
    }

    /**
     * Construct an existing GenericObjectDO.
     */
    public GenericStoreDO createForExisting(BigDecimal bd)
        throws SQLException,
               ObjectIdException,
               DataObjectException,
               DatabaseManagerException 

    {
        // Lets code that holds only a GenericStoreDO load an existing object of this type by
        // numeric key. A null key yields null, as in the static form.
        return createExisting(bd);
    }

    /**
     * Construct an existing GenericObjectDO.
     */    
    public static GenericObjectDO createExisting(BigDecimal bd)
        throws SQLException,
               ObjectIdException,
               DataObjectException,
               DatabaseManagerException 
    {
        // A null key means there is nothing to load, so null is returned instead of throwing.
        if (null == bd) {  
            return null;
        } else {
            // Wraps the number as an ObjectId and takes the full load path, so the returned object
            // already holds its row and is marked clean.
            return createExisting(new ObjectId(bd));
        }
    }

    /**
     * Construct an existing GenericObjectDO instance.
     */    
    public static GenericObjectDO createExisting(BigDecimal bd, User user)
        throws SQLException,
               ObjectIdException,
               DataObjectException,
               DatabaseManagerException, AccessException 
    {
 
        // With no key, nothing is loaded and no access check is made; the caller simply gets null.
        if (null == bd) {  
            return null;
        }
        // The row is loaded before access is checked. A missing row therefore surfaces as
        // DataObjectException even for a user who would have been refused.
        GenericObjectDO tmp = createExisting(new ObjectId(bd));
        // assertDOGetAccess is evaluated against the loaded object, so rules can depend on its
        // field values.
        tmp.assertDOGetAccess(user);
        return tmp;
    }

   /**
    * Does the User user has GET_DO access rights.
    * 
    * @param bd BigDecimal OID of the object to be loaded
    * @param user User object used to create access rule
    * @return boolean result of the evaluation.
    */
   public static boolean hasDOGetAccess(BigDecimal bd,User user)
     throws AccessEvalException
   {
     GenericObjectDO tmp=null;
     try {
       // Any load failure, including a missing row, becomes an AccessEvalException with the cause
       // attached. Callers see one exception type for the whole evaluation.
       tmp = createExisting(new ObjectId(bd));
     }
     catch (Exception e) {
       throw new AccessEvalException(
         "Error in hasDoGetAccess/createExisting !", e, user, "Get", null, 
         "org.veltaza.util.genericstore.data.GenericObjectDO", null, null, null, null, null);
     }
     // The decision is delegated to the user, who receives the loaded object itself.
     return user.hasDOGetAccess(tmp);   
   
   }

    /**
     * Construct an existing GenericObjectDO instance.
     */    
    public static GenericObjectDO createExisting(String id)
    {
       GenericObjectDO ldo = null;
       try{
         // Non-numeric text makes the BigDecimal constructor throw, and a missing row throws
         // during loading. The empty catch turns every such failure into a null result. For
         // example, "42" loads OID 42, while "4x2" returns null.
         ldo = GenericObjectDO.createExisting(new BigDecimal(id));
       }catch(Exception e){}
       return ldo;
    }

    /**
     * Construct an existing GenericObjectDO instance.
     */    
    public static GenericObjectDO createExisting(String id, User user)
        throws AccessException 
    {
       // A null result, from bad text or a missing row, is returned without any access check, so
       // callers must test for null before using it.
       GenericObjectDO tmp = GenericObjectDO.createExisting(id);
       if( tmp!=null ){
           tmp.assertDOGetAccess(user);
       }
       
       return tmp;
    }


   /**
    * Does the User user has GET_DO access rights.
    * 
    * @param id String OID of the object to be loaded
    * @param user User object used to create access rule
    * @return boolean result of the evaluation.
    */
   public static boolean hasDOGetAccess(String id,User user)
     throws AccessEvalException
   {
     GenericObjectDO tmp=null;
     try {
       // createExisting(String) already returns null instead of throwing, so this catch only sees
       // unchecked errors. A null object is passed on to the user's rule unchanged.
       tmp = createExisting(id);
     }
     catch (Exception e) {
      throw new AccessEvalException(
        "Error in hasDoGetAccess/createExisting !", e, user, "Get", null, 
        "org.veltaza.util.genericstore.data.GenericObjectDO", null, null, null, null, null);
     }
     return user.hasDOGetAccess(tmp);

   }

    /**
     * Construct an existing GenericObjectDO instance.
     */
    protected static GenericObjectDO createExisting(ObjectId oId)
        throws SQLException,
               ObjectIdException,
               DataObjectException,
               DatabaseManagerException 
    {

	// A null OID yields null before any object is constructed.
	if (null == oId) { return null; }        
        GenericObjectDO dObj=null;

        dObj = new GenericObjectDO(oId);
        // The persistent flag must be set before loadData, because loadData returns early with
        // empty fields for an object that is not persistent.
        dObj.setPersistent(true);
        dObj.loadData();
        // Loading runs through makeIdentical and the version setters, so markClean resets the
        // dirty state and the fresh object counts as unmodified.
        dObj.markClean();
        return dObj;
    }

    protected static GenericObjectDO createExisting(ResultSet rs)
        throws SQLException,
               ObjectIdException,
               DataObjectException,
               DatabaseManagerException 
    {

        if (null == rs) { return null; }
   
        GenericObjectDO dObj = null;
	// Reads every column from the result set's current row, so the caller must have positioned the
	// cursor before calling.
	dObj = new GenericObjectDO(rs);
	return dObj;
    }


    protected static GenericObjectDO createExisting(RDBRow row)
        throws SQLException,
               ObjectIdException,
               DataObjectException,
               DatabaseManagerException 
    {

        if(null == row) { return null; }

        try {
            // The row's primary-key value goes through the RDBColumnValue overload. Any failure,
            // including a row without that column, is reported with one fixed message and no
            // cause.
            return createExisting(row.get(PrimaryKey));
        }
        catch(Exception e) {
            throw new DataObjectException(
                "Cannot create GenericObjectDO, row does not contain GenericObjectDO primary key.");
        }
    }

    protected static GenericObjectDO createExisting(RDBColumnValue pk)
        throws SQLException,
               ObjectIdException,
               DataObjectException,
               DatabaseManagerException
    {

        if(null == pk) { return null; }

        // Rejects a value that belongs to any other column, so a foreign-key value cannot be
        // mistaken for this table's key.
        if (pk.equals(PrimaryKey) == false) {
            throw new DataObjectException(
                "Cannot create GenericObjectDO, RDBColumnValue is not GenericObjectDO.PrimaryKey.");
        }

        BigDecimal bd;

        try {
            // A conversion failure is reported as a bad primary key; the cause is not attached.
            bd = pk.getBigDecimal();
        }
        catch(Exception e) {
            throw new DataObjectException(
                "Cannot create GenericObjectDO, bad primary key.");
        }
 
        // A SQL NULL key loads nothing and yields null.
        if (null == bd)  { return null; }
 
        return createExisting(bd);

    }

    /**
     * Construct a GenericObjectDO instance from an GenericObjectDataStruct C-struct.
     */
    public static GenericObjectDO createCopy(GenericObjectDataStruct data)
        throws DatabaseManagerException, ObjectIdException
    {
        // The struct's duplicate() becomes the new object's data. A null struct argument fails
        // here with NullPointerException.
        GenericObjectDO obj = new GenericObjectDO();
        obj.data = data.duplicate();
        return obj;
    }

    /**
     * Construct a GenericObjectDO instance from an existing GenericObjectDO.
     */
    public static GenericObjectDO createCopy(GenericObjectDO instance)
        throws DatabaseManagerException, ObjectIdException
    {
        // The copy is built through the no-argument constructor, so its identity comes from there
        // and not from the source instance.
        GenericObjectDO obj = new GenericObjectDO();
        // An unloaded source leaves the copy with null data. The copy's first access then goes
        // through checkLoad and loadData for the copy's own OID instead of copying any values.
        if (null != instance.data) {
            obj.data = instance.data.duplicate();
        }
        return obj;
    }

    /**
     * Construct a GenericObjectDO instance from an existing GenericObjectDO.
     */
    public static GenericObjectDO createCopy(GenericObjectDO instance,
                                           User user)
        throws DatabaseManagerException, ObjectIdException, AccessException
    {
        // Copy rights are checked on the source instance before anything is copied.
        instance.assertDOCopyAccess(user);

        return createCopy(instance);
    }


    /**
     * Reload the data from the databse,.
     * The data is lazy-loaded again on the next access to a member variable.
     */
    public void reload()
    {
        // Dropping the struct also drops unsaved edits and the read-only flag stored inside it.
        // The next accessor call reloads through checkLoad.
        data = null;
    }

    /**
     * Return the unique handle for this instance.
     */
    public String getHandle()
        throws DatabaseManagerException
    {
        // Handles exist only for objects with an OID. A virgin object without one gets
        // DatabaseManagerException, never a null handle.
        if (null == getOId()) {
            throw new DatabaseManagerException("ID not set");
        }

        return getOId().toString();
    }

    public boolean hasMatchingHandle(String handle)
    {
        // Unlike getHandle, this never throws: no OID means no match. A handle is the OID's string
        // form, so "1000" matches an object whose OID prints as 1000.
        return (null == getOId() )
                ? false : getOId().toString().equals(handle);
    }

    protected void makeIdentical(GenericObjectDO m)
    {
        // The superclass copies its own state first. The struct is then shared by reference, not
        // duplicated, so setter calls on either object change both.
        super.makeIdentical(m);
        this.data = m.data;
    }


    /**
     * Sets this Data Object to a read-only state.
     * A virgin or persistent object can be made read-only.
     */
    public void makeReadOnly()
    {
        // An object without a struct is left unchanged, and the flag is not remembered for a later
        // load.
        if (null != data) {
            data.readOnly = true;
        }
    }
    
    /**
     * Sets this Data Object to a read-write state.
     */
    public void makeReadWrite()
    {
        // As with makeReadOnly, this does nothing until a struct exists.
        if (null != data) {
            data.readOnly = false;
        }
    }

    // Attributes
    public java.math.BigDecimal getEXTERNALOID()
      throws DataObjectException
    {
      // The lazy load runs before the field is read, so the first getter call on a persistent
      // object may query the database.
      checkLoad();
      return data.EXTERNALOID;
    }
    
    public java.math.BigDecimal getEXTERNALOID(User user)
      throws  DataObjectException, AccessException 
    {
      // Attribute-level rights are checked before the read and value-level rights after it,
      // because the second check needs the value itself.
      assertDOGetAttrEXTERNALOIDAccess(user);
      
      java.math.BigDecimal tmp=getEXTERNALOID();

      // The rule key joins the class name and the attribute name with a colon. The value-level
      // rule receives the number that was just read.
      assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.GenericObjectDO:EXTERNALOID",tmp,user);
      
      return tmp;
    }

    public void assertDOGetAttrEXTERNALOIDAccess(User user)
      throws AccessException
    {
      if (!hasDOGetAttrEXTERNALOIDAccess(user)) {
          throw new AccessRightException("No access",user, "GetAttr", this,  null,
                      "EXTERNALOID", null, null , "java.math.BigDecimal", null);
      }
    }

    public boolean hasDOGetAttrEXTERNALOIDAccess(User user)
      throws AccessEvalException
    {
      try{
        // The rule needs the current value, so the struct is loaded first; a load failure is
        // wrapped as AccessEvalException with the cause.
        checkLoad();
      }catch(Exception e){
        throw new AccessEvalException(
          "Error in hasDOGetAttrEXTERNALOIDAccess/checkLoad !", e, user, "GetAttr", this,  null,
          "EXTERNALOID", null , null , "java.math.BigDecimal", null);
     }
      // The rule sees the stored value only, not any value a caller intends to write.
      return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.GenericObjectDO:EXTERNALOID",data.EXTERNALOID,user);
    }

    public boolean hasDOGetDOValueEXTERNALOIDAccess(User user)
      throws AccessEvalException
    {
        java.math.BigDecimal tmp=null;
        
        try{
          // Reading through the getter triggers the lazy load if needed. Any failure becomes an
          // AccessEvalException carrying the attribute name and type.
          tmp = getEXTERNALOID(); 
	}catch(Exception e){
          throw new AccessEvalException(
            "Error in hasDOGetDOValueEXTERNALOIDAccess/getEXTERNALOID !", e, user, "GetAttr",
            this,  null, "EXTERNALOID", null , null , "java.math.BigDecimal", null);
        }

        // Only the value and the user are passed; no attribute key is supplied for this check.
        return hasDOGetDOValueAccess(tmp,user);    
    }

    public void setEXTERNALOID(java.math.BigDecimal newval)
      throws DataObjectException
    { 
      // The struct must exist before the assignment. Loading first also means the old value handed
      // to markNewValue is the stored one, not an empty field.
      checkLoad();
      // markNewValue receives the old and the new value, and its return value is what gets stored.
      data.EXTERNALOID = markNewValue(data.EXTERNALOID, newval);
    }

    public void setEXTERNALOID(java.math.BigDecimal newval, User user)
      throws  DataObjectException, AccessException 
    {
      // Both the stored value and the proposed one are evaluated before anything changes, so a
      // refused write leaves the object untouched.
      assertDOSetAttrEXTERNALOIDAccess(newval,user);
      setEXTERNALOID(newval);
    }
    public void assertDOSetAttrEXTERNALOIDAccess(java.math.BigDecimal newval, User user)
      throws AccessException
    {
      if (!hasDOSetAttrEXTERNALOIDAccess(newval,user)) {
          throw new AccessRightException("No access",user, "SetAttr", this,  null,
                      "EXTERNALOID", null, null , "java.math.BigDecimal", null);
      }
    }

    public boolean hasDOSetAttrEXTERNALOIDAccess(java.math.BigDecimal newval, User user)
      throws AccessEvalException
    {
      try{
        checkLoad();
      }catch(Exception e){
        throw new AccessEvalException(
          "Error in hasDOSetAttrEXTERNALOIDAccess/checkLoad !", e, user, "SetAttr", this,  null,
          "EXTERNALOID", null , null , "java.math.BigDecimal", null);
     }
     // The rule gets the attribute key, the current value and the proposed value, so it can allow
     // or deny specific transitions.
     return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.GenericObjectDO:EXTERNALOID", data.EXTERNALOID, newval, user);    
    }
    // Relations
    
     public TypeDefinitionDO getTYPEDEFINITIONOID()
      throws DataObjectException
    {
      // Returns the referenced TypeDefinitionDO held in the struct. It may be null for a virgin
      // object, and modifyDO refuses to commit in that state.
      checkLoad();
      return  data.TYPEDEFINITIONOID;
    }

    public TypeDefinitionDO getTYPEDEFINITIONOID(User user)
      throws DataObjectException, AccessException 
    {
      // Follows the same two-stage order as getEXTERNALOID(User): the attribute right before the
      // read, then the value right on the referenced object.
      assertDOGetAttrTYPEDEFINITIONOIDAccess(user);
      
      TypeDefinitionDO tmp=getTYPEDEFINITIONOID();

      assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.GenericObjectDO:TYPEDEFINITIONOID",tmp,user);
      
      return tmp;

    }


    public void assertDOGetAttrTYPEDEFINITIONOIDAccess(User user)
      throws AccessException
    {
      if (!hasDOGetAttrTYPEDEFINITIONOIDAccess(user)) {
          throw new AccessRightException("No access",user, "GetAttr", this,  null,
                      "TYPEDEFINITIONOID", null, null , "org.veltaza.util.genericstore.data.TypeDefinitionDO", null);
      }
    }

    public boolean hasDOGetAttrTYPEDEFINITIONOIDAccess(User user)
      throws AccessEvalException
    {
      try{
        // Loads first so the rule is given the type definition currently referenced.
        checkLoad();
      }catch(Exception e){
	throw new AccessEvalException(
          "Error in hasDOGetAttrTYPEDEFINITIONOIDAccess/checkLoad !", e, user, "GetAttr", this,  null,
          "TYPEDEFINITIONOID", null , null , "org.veltaza.util.genericstore.data.TypeDefinitionDO", null);
	
      }
      return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.GenericObjectDO:TYPEDEFINITIONOID",data.TYPEDEFINITIONOID,user);
    }

    public boolean hasDOGetDOValueTYPEDEFINITIONOIDAccess(User user)
      throws AccessEvalException
    {
      TypeDefinitionDO tmp=null;
      try{ 
        // The referenced object is read through the plain getter, so a failed lazy load is
        // reported as an AccessEvalException.
        tmp = getTYPEDEFINITIONOID();
      }catch( Exception e){
        throw new AccessEvalException(
            "Error in hasDOGetDOValueTYPEDEFINITIONOIDAccess/getTYPEDEFINITIONOID !", e, user, "GetAttr", this,  null,
            "TYPEDEFINITIONOID", null , null , "org.veltaza.util.genericstore.data.TypeDefinitionDO", null);
      }

      return hasDOGetDOValueAccess(tmp,user);
    }

    public void setTYPEDEFINITIONOID(TypeDefinitionDO newval)
      throws DataObjectException
    { 
      checkLoad();
      // The cast is needed because markNewValue's result is stored back into a TypeDefinitionDO
      // field.
      data.TYPEDEFINITIONOID = (TypeDefinitionDO) markNewValue(data.TYPEDEFINITIONOID, newval);
    }

    public void setTYPEDEFINITIONOID(TypeDefinitionDO newval, User user)
      throws DataObjectException, AccessException 
    {
      // Access is decided on both the current and the proposed type definition before the
      // reference changes.
      assertDOSetAttrTYPEDEFINITIONOIDAccess(newval,user);
      setTYPEDEFINITIONOID(newval);
    }

    public void assertDOSetAttrTYPEDEFINITIONOIDAccess(TypeDefinitionDO newval, User user)
      throws AccessException
    {
      if (!hasDOSetAttrTYPEDEFINITIONOIDAccess(newval,user)) {
          throw new AccessRightException("No access",user, "SetAttr", this,  null,
                      "TYPEDEFINITIONOID", null, null , "org.veltaza.util.genericstore.data.TypeDefinitionDO", null);
      }
    }

    public boolean hasDOSetAttrTYPEDEFINITIONOIDAccess(TypeDefinitionDO newval, User user)
      throws AccessEvalException
    {
      try{
        checkLoad();
      }catch(Exception e){
	throw new AccessEvalException(
          "Error in hasDOSetAttrTYPEDEFINITIONOIDAccess/checkLoad !", e, user, "SetAttr", this,  null,
          "TYPEDEFINITIONOID", null , null , "org.veltaza.util.genericstore.data.TypeDefinitionDO", null);
	
      }
      // Uses the same key format as the other attribute rules, with TYPEDEFINITIONOID as the
      // attribute part.
      return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.GenericObjectDO:TYPEDEFINITIONOID", data.TYPEDEFINITIONOID, newval, user);
    }
    

    //-------------------------------------------------------------------
    // INSTANCE METHODS: PRIVATE HELPERS
    //-------------------------------------------------------------------

    /**
     * Construct a new GenericObjectDO instance, from a result set.  
     */
    protected GenericObjectDO(ResultSet rs)
        throws SQLException,
               ObjectIdException,
               DataObjectException,
               DatabaseManagerException 
    {
    
        // The superclass constructor reads from the same cursor row first; this table's columns
        // are read afterwards.
        super(rs);
        initFromResultSet(rs);
    }

    private void initFromResultSet(ResultSet rs)
        throws SQLException,
               ObjectIdException,
               DataObjectException,
               DatabaseManagerException 
    {
        
        // A new struct is assigned before the setters run, so their checkLoad calls find data
        // present and issue no query.
        data = new GenericObjectDataStruct();
        // This call sets the entire data structure to a pristine state.
        
        setEXTERNALOID( rs.getBigDecimal(
                                   "EXTERNALOID") );

        // The foreign-key number is turned into a TypeDefinitionDO through that class's
        // createExisting, so building one object from a row also builds its type definition.
        setTYPEDEFINITIONOID(
            TypeDefinitionDO.createExisting(
              rs.getBigDecimal(
                             "TYPEDEFINITIONOID") ) );

        markClean();// After the above sets have been executed
                    // markClean to NOT mark the data as dirty.
    }


    //-------------------------------------------------------------------
    // INSTANCE METHODS: PERSISTENT STORAGE
    //-------------------------------------------------------------------

    // Index of the next statement parameter to set.
    private int[] param = null;

    public PreparedStatement getInsertStatement(DBConnection  dbConn)
      throws SQLException
    {
        PreparedStatement stmt=null;
        // The column list and the four placeholders pair up by position: external id, type
        // definition, OID column, version column. The setter calls below must follow the same
        // order.
        String stmtStr = "insert into GENERICOBJECT ( "
                        + "EXTERNALOID, TYPEDEFINITIONOID, "
                        + CoreDO.getOIdColumnName()+", "+CoreDO.getVersionColumnName() +" )" 
                        + " values ( ?, ?, ?, ? )";

	stmt = dbConn.prepareStatement(stmtStr);

        // The shared counter restarts at 1 for every statement, because JDBC parameter indexes
        // start at 1 and each helper call consumes the next one.
        param = new int[1];
        param[0] = 1;

    	try{

                  setPrepStmtParam_java_math_BigDecimal(
                                       stmt, param,
                                       getEXTERNALOID() );

                  // The referenced object, not a number, is handed to the DO variant of the setter
                  // for the TYPEDEFINITIONOID placeholder.
                  setPrepStmtParam_DO(
                                       stmt, param,
                                       getTYPEDEFINITIONOID() );

                  setPrepStmtParam_BigDecimal(
                        stmt, 
                        param, 
                        getOId().toBigDecimal()
                  );

              // A new row is written with the new version, the same value an update statement
              // would write.
              setPrepStmtParam_int(
                 stmt,
                 param,
                 this.getNewVersion()
              );
    			   
	}
	catch(Exception e){	//DataObject exceptions
		// Data-object failures while filling parameters, such as a failed lazy load inside a
		// getter, are rethrown as SQLException with only the message kept.
		throw new SQLException("Data Object error: " + e.getMessage());
	}
   	return stmt;
    }
       
    public PreparedStatement getUpdateStatement(DBConnection  dbConn)
       throws SQLException
    {
        PreparedStatement stmt=null;
        // This is optimistic locking: the row is updated only where both the OID and the
        // previously read version match, and the version column is set to the new version in the
        // same statement. For example, with version 3 and new version 4 it sets 4 where version is
        // 3; if another writer already stored 4, no row matches.
        String stmtStr = "update GENERICOBJECT set "
                        + CoreDO.getVersionColumnName() +" = ?, "
                        + "EXTERNALOID = ?, "
                        + "TYPEDEFINITIONOID = ? "
                        + "where "
                        + CoreDO.getOIdColumnName() +" = ? and "
                        +CoreDO.getVersionColumnName() +" = ?";

        stmt=dbConn.prepareStatement(stmtStr);
        
      	// Parameters are filled in placeholder order: new version, external id, type definition,
      	// OID, old version.
      	param = new int[1];
	param[0] = 1;
	try{

              setPrepStmtParam_int(
                 stmt,
                 param, 
                 this.getNewVersion()
              );

                  setPrepStmtParam_java_math_BigDecimal(
                                       stmt, param,
                                       getEXTERNALOID() );

                  setPrepStmtParam_DO(
                                       stmt, param, 
                                       getTYPEDEFINITIONOID() );

                  setPrepStmtParam_BigDecimal(
                        stmt,
                        param, 
                        this.getOId().toBigDecimal()
                  );

              // getVersion is the version read from the database; it is used only in the WHERE
              // clause.
              setPrepStmtParam_int(
                 stmt,
                 param, 
                 this.getVersion()
              );

	}catch(Exception e){	//DataObject exceptions
	        throw new SQLException("Data Object error: " + e.getMessage());
	}
    	return stmt;
    }

    public PreparedStatement getDeleteStatement(DBConnection  dbConn)
       throws SQLException
    {
        PreparedStatement stmt=null;
        // Deletion matches on the OID alone, with no version condition.
        String stmtStr = "delete from GENERICOBJECT \n"
                        + "where "+CoreDO.getOIdColumnName() +" = ?";
        stmt = dbConn.prepareStatement(stmtStr);
        // There is only one placeholder, so the index is set directly instead of through the
        // shared counter.
        stmt.setBigDecimal(1, getOId().toBigDecimal());
        return stmt;
    }

    //-------------------------------------------------------------------
    // INSTANCE METHODS: DATA
    //-------------------------------------------------------------------

    private GenericObjectDataStruct data = null;

    /**
     * Returns a description of this DO.
     */
    public String toString()
    {
        // The default depth of 1 gives a single ". " indent.
        return  toString(1);
    }

    /**
     * Returns a description of this DO, indented by gen levels.
     */

    public String toString(int gen)
    {

        String indentParents = "";
        // The indent is gen repetitions of ". ", so gen 3 gives ". . . " and gen 0 gives no
        // indent.
        for (int i = 0; i < gen; i++) {
            indentParents += ". ";
        }

        String ind = indentParents;
        ind += "GenericObjectDO:";
        ObjectId oId = getOId();
        String oidStr = "virgin";
        // An object without an OID is shown as virgin.
        if (null != oId) {
            oidStr = oId.toString();
        }
        ind += " OID=" + oidStr;

        // Field values appear only when the struct is loaded; toString never triggers a load or a
        // query.
        if (null != data) {
            ind += "\n"+indentParents+"EXTERNALOID="+ data.EXTERNALOID;

            // The referenced type definition is printed one level deeper with gen+1, so its lines
            // indent further than this object's.
            ind += "\n"+indentParents+"TYPEDEFINITIONOID="+ 
              ((data.TYPEDEFINITIONOID == null ) ? null : (data.TYPEDEFINITIONOID.toString(gen+1)) );

        }
        // The superclass part is appended at the same depth as this object.
        ind += "\n"+indentParents+"SUPER=" + super.toString(gen);
        return ind;
    }


//-------------------------------------------------------------------
    // AGGREGATION METHODS
    //-------------------------------------------------------------------


    // AttributeBoolValue aggregation methods
    // As a source DO

    public AttributeBoolValueDO[] getAttributeBoolValueDOArray()
      throws DataObjectException, QueryException
    {
        AttributeBoolValueDO res[] = null;
        try
        {
           AttributeBoolValueQuery aggrQ = new AttributeBoolValueQuery();
           aggrQ.setQueryGENERICOBJECTOID(this);
           // Selects every AttributeBoolValue row whose GENERICOBJECTOID points at this object.
           res = aggrQ.getDOArray();
        }
        catch (NonUniqueQueryException e)
        {
           // A plain filtered query is not expected to raise NonUniqueQueryException; if it does,
           // it is reported as an internal error.
           throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        }
        finally
        {
           // If getDOArray returned null, the caller gets an empty array. If it threw, the finally
           // block still runs but the exception propagates.
           if (res == null) { res = new AttributeBoolValueDO[0]; }
        }

        return  res;
    }

    public AttributeBoolValueDO getAttributeBoolValueDO()
      throws DataObjectException, QueryException, NonUniqueQueryException
    {
           AttributeBoolValueQuery aggrQ = new AttributeBoolValueQuery();
           aggrQ.setQueryGENERICOBJECTOID(this);
           // Requires at most one matching row. With two or more, NonUniqueQueryException reaches
           // the caller unchanged.
           aggrQ.requireUniqueInstance();
           return aggrQ.getNextDO();

    }

    public void addAttributeBoolValueDO(AttributeBoolValueDO aggregate)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException, 
              QueryException
    {
       addAttributeBoolValueDO(aggregate, (DBTransaction) null);
    }

    public void addAttributeBoolValueDO(AttributeBoolValueDO aggregate,
                                         DBTransaction tx)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException,
              QueryException
    {
        // clone is the caller's object itself, not a copy, so the caller sees its owner reference
        // change.
        AttributeBoolValueDO clone = aggregate;
        // Repointing and committing moves the value row under this object, even if it belonged to
        // another object before.
        clone.setGENERICOBJECTOID(this);
        // The transaction, null or not, is passed through to the aggregate's commit.
        clone.commit(tx);
    }


   public void removeAttributeBoolValueDO(AttributeBoolValueDO aggregate) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException
   {
      removeAttributeBoolValueDO(aggregate, (DBTransaction) null);
   }

   public void removeAttributeBoolValueDO(AttributeBoolValueDO aggregate, 
                                             DBTransaction tx) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException
   {
      // Deletion is allowed only when the row refers to this object. Handles are OID strings, so a
      // row pointing at OID 7 cannot be removed through object 9.
      String othersHandle = aggregate.getGENERICOBJECTOID().getHandle();
      String myHandle = getHandle();

      // Can use either == or .equals(), given that handles aren't null.
      if (othersHandle == null || 
          myHandle == null || 
          !othersHandle.equals(myHandle))
      {
         throw new DataObjectException(
            "Object "+aggregate+" does not refer to object "+this
            +", cannot be removed this way."
         );
      }

      // Deletes the value row itself, not just its link to this object.
      aggregate.delete(tx);
   }

    // AttributeBoolValue aggregation methods
    // As a source DO

    public AttributeBoolValueDO[] getAttributeBoolValueDOArray(User user)
      throws DataObjectException, QueryException, AccessException
    {
        AttributeBoolValueDO res[] = null;
        try
        {
           // The user-aware query and filter setter let the query layer apply the user's rights to
           // the lookup.
           AttributeBoolValueQuery aggrQ = new AttributeBoolValueQuery(user);
           aggrQ.setQueryGENERICOBJECTOID(this,user);
           res = aggrQ.getDOArray();
        }
        catch (NonUniqueQueryException e)
        {
           throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        }
        finally
        {
           // As in the unrestricted form, a null array becomes an empty one, while exceptions
           // still propagate.
           if (res == null) { res = new AttributeBoolValueDO[0]; }
        }

        return  res;
    }

    public AttributeBoolValueDO getAttributeBoolValueDO(User user)
      throws DataObjectException, QueryException, NonUniqueQueryException, 
		AccessException
    {
           AttributeBoolValueQuery aggrQ = new AttributeBoolValueQuery(user);
           aggrQ.setQueryGENERICOBJECTOID(this,user);
           // Only one row may match; access exceptions and NonUniqueQueryException both reach the
           // caller.
           aggrQ.requireUniqueInstance();
           return aggrQ.getNextDO();

    }

    public void addAttributeBoolValueDO(AttributeBoolValueDO aggregate,
                                         User user)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException, 
              QueryException, AccessException
    {
	addAttributeBoolValueDO(aggregate,(DBTransaction)null,user);
    }

    public void addAttributeBoolValueDO(AttributeBoolValueDO aggregate,
                                         DBTransaction tx, User user)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
    {
        AttributeBoolValueDO clone = aggregate;
        // Setting the owner with the user checks SetAttr rights on the aggregate before the
        // commit.
        clone.setGENERICOBJECTOID(this,user);
        clone.commit(tx);
    }


   public void removeAttributeBoolValueDO(AttributeBoolValueDO aggregate, 
                                          User user)
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
   {
      removeAttributeBoolValueDO(aggregate, (DBTransaction) null, user);
   }

   public void removeAttributeBoolValueDO(AttributeBoolValueDO aggregate, 
                                             DBTransaction tx, User user) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
   {
      // The owner is fetched with the user's rights and cast to GenericStoreDO to reach the
      // user-aware getHandle.
      String othersHandle = 
		((GenericStoreDO)aggregate.getGENERICOBJECTOID(user)).getHandle(user);
      String myHandle = getHandle(user);

      // Can use either == or .equals(), given that handles aren't null.
      if (othersHandle == null || 
          myHandle == null || 
          !othersHandle.equals(myHandle))
      {
         throw new DataObjectException(
            "Object "+aggregate+" does not refer to object "+this
            +", cannot be removed this way."
         );
      }

      // The user-aware delete applies the user's rights to the removal.
      aggregate.delete(tx, user);
   }

	public int getAttributeBoolValueDOArrayCount(  )
	throws  DataObjectException, QueryException, NonUniqueQueryException,
		java.sql.SQLException, DatabaseManagerException
    {
	      int res = 0;
	      AttributeBoolValueQuery aggrQ = new AttributeBoolValueQuery();
	      aggrQ.setQueryGENERICOBJECTOID(this);
	      // Counts matching rows in the database instead of loading them. The number can differ
	      // from a later array's length if rows change in between.
	      res = aggrQ.getCount();
	      
	      return  res;
    }
	
	//--------------- AttributeBoolValueArray Count	
    public int getAttributeBoolValueDOArrayCount(User user)
		throws  DataObjectException, QueryException, NonUniqueQueryException,
			java.sql.SQLException, DatabaseManagerException, AccessException
    {
	      int res = 0;
	      AttributeBoolValueQuery aggrQ = new AttributeBoolValueQuery(user);
	      aggrQ.setQueryGENERICOBJECTOID(this,user);
	      // The same count under the user's rights, so it may be lower than the unrestricted
	      // count.
	      res = aggrQ.getCount();
	      
	      return  res;
    }


    // AttributeDateValue aggregation methods
    // As a source DO

    public AttributeDateValueDO[] getAttributeDateValueDOArray()
      throws DataObjectException, QueryException
    {
        AttributeDateValueDO res[] = null;
        try
        {
           AttributeDateValueQuery aggrQ = new AttributeDateValueQuery();
           aggrQ.setQueryGENERICOBJECTOID(this);
           // Selects every AttributeDateValue row owned by this object, using the same filter as
           // the Bool variant.
           res = aggrQ.getDOArray();
        }
        catch (NonUniqueQueryException e)
        {
           throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        }
        finally
        {
           // An empty array replaces a null result; any thrown exception still leaves the method.
           if (res == null) { res = new AttributeDateValueDO[0]; }
        }

        return  res;
    }

    public AttributeDateValueDO getAttributeDateValueDO()
      throws DataObjectException, QueryException, NonUniqueQueryException
    {
           AttributeDateValueQuery aggrQ = new AttributeDateValueQuery();
           aggrQ.setQueryGENERICOBJECTOID(this);
           // Two or more date values for this object make this call fail with
           // NonUniqueQueryException.
           aggrQ.requireUniqueInstance();
           return aggrQ.getNextDO();

    }

    public void addAttributeDateValueDO(AttributeDateValueDO aggregate)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException, 
              QueryException
    {
       addAttributeDateValueDO(aggregate, (DBTransaction) null);
    }

    public void addAttributeDateValueDO(AttributeDateValueDO aggregate,
                                         DBTransaction tx)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException,
              QueryException
    {
        AttributeDateValueDO clone = aggregate;
        // The caller's object is repointed in place and committed, moving it under this object.
        clone.setGENERICOBJECTOID(this);
        clone.commit(tx);
    }


   public void removeAttributeDateValueDO(AttributeDateValueDO aggregate) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException
   {
      removeAttributeDateValueDO(aggregate, (DBTransaction) null);
   }

   public void removeAttributeDateValueDO(AttributeDateValueDO aggregate, 
                                             DBTransaction tx) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException
   {
      // The handle comparison protects against deleting a date value that belongs to a different
      // object.
      String othersHandle = aggregate.getGENERICOBJECTOID().getHandle();
      String myHandle = getHandle();

      // Can use either == or .equals(), given that handles aren't null.
      if (othersHandle == null || 
          myHandle == null || 
          !othersHandle.equals(myHandle))
      {
         throw new DataObjectException(
            "Object "+aggregate+" does not refer to object "+this
            +", cannot be removed this way."
         );
      }

      // The value row is deleted within the given transaction.
      aggregate.delete(tx);
   }

    // AttributeDateValue aggregation methods
    // As a source DO

    public AttributeDateValueDO[] getAttributeDateValueDOArray(User user)
      throws DataObjectException, QueryException, AccessException
    {
        AttributeDateValueDO res[] = null;
        try
        {
           AttributeDateValueQuery aggrQ = new AttributeDateValueQuery(user);
           // Rights are applied both to building the query and to the filter on this object.
           aggrQ.setQueryGENERICOBJECTOID(this,user);
           res = aggrQ.getDOArray();
        }
        catch (NonUniqueQueryException e)
        {
           throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        }
        finally
        {
           if (res == null) { res = new AttributeDateValueDO[0]; }
        }

        return  res;
    }

    public AttributeDateValueDO getAttributeDateValueDO(User user)
      throws DataObjectException, QueryException, NonUniqueQueryException, 
		AccessException
    {
           AttributeDateValueQuery aggrQ = new AttributeDateValueQuery(user);
           aggrQ.setQueryGENERICOBJECTOID(this,user);
           aggrQ.requireUniqueInstance();
           return aggrQ.getNextDO();

    }

    public void addAttributeDateValueDO(AttributeDateValueDO aggregate,
                                         User user)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException, 
              QueryException, AccessException
    {
	addAttributeDateValueDO(aggregate,(DBTransaction)null,user);
    }

    public void addAttributeDateValueDO(AttributeDateValueDO aggregate,
                                         DBTransaction tx, User user)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
    {
        AttributeDateValueDO clone = aggregate;
        // The owner reference is set under the user's SetAttr rights before committing.
        clone.setGENERICOBJECTOID(this,user);
        clone.commit(tx);
    }


   public void removeAttributeDateValueDO(AttributeDateValueDO aggregate, 
                                          User user)
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
   {
      removeAttributeDateValueDO(aggregate, (DBTransaction) null, user);
   }

   public void removeAttributeDateValueDO(AttributeDateValueDO aggregate, 
                                             DBTransaction tx, User user) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
   {
      // Both handles are obtained under the user's rights before they are compared.
      String othersHandle = 
		((GenericStoreDO)aggregate.getGENERICOBJECTOID(user)).getHandle(user);
      String myHandle = getHandle(user);

      // Can use either == or .equals(), given that handles aren't null.
      if (othersHandle == null || 
          myHandle == null || 
          !othersHandle.equals(myHandle))
      {
         throw new DataObjectException(
            "Object "+aggregate+" does not refer to object "+this
            +", cannot be removed this way."
         );
      }

      // The removal is performed with the user's rights in the given transaction.
      aggregate.delete(tx, user);
   }

	public int getAttributeDateValueDOArrayCount(  )
	throws  DataObjectException, QueryException, NonUniqueQueryException,
		java.sql.SQLException, DatabaseManagerException
    {
	      int res = 0;
	      AttributeDateValueQuery aggrQ = new AttributeDateValueQuery();
	      aggrQ.setQueryGENERICOBJECTOID(this);
	      // Counts AttributeDateValue rows for this object without materialising them.
	      res = aggrQ.getCount();
	      
	      return  res;
    }
	
	//--------------- AttributeDateValueArray Count	
    public int getAttributeDateValueDOArrayCount(User user)
		throws  DataObjectException, QueryException, NonUniqueQueryException,
			java.sql.SQLException, DatabaseManagerException, AccessException
    {
	      int res = 0;
	      AttributeDateValueQuery aggrQ = new AttributeDateValueQuery(user);
	      aggrQ.setQueryGENERICOBJECTOID(this,user);
	      // The count as seen through the user's rights.
	      res = aggrQ.getCount();
	      
	      return  res;
    }


    // AttributeEnumValue aggregation methods
    // As a source DO

    public AttributeEnumValueDO[] getAttributeEnumValueDOArray()
      throws DataObjectException, QueryException
    {
        AttributeEnumValueDO res[] = null;
        try
        {
           AttributeEnumValueQuery aggrQ = new AttributeEnumValueQuery();
           aggrQ.setQueryGENERICOBJECTOID(this);
           // Selects every AttributeEnumValue row owned by this object.
           res = aggrQ.getDOArray();
        }
        catch (NonUniqueQueryException e)
        {
           throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        }
        finally
        {
           // Null from the query turns into a zero-length array; exceptions pass through.
           if (res == null) { res = new AttributeEnumValueDO[0]; }
        }

        return  res;
    }

    public AttributeEnumValueDO getAttributeEnumValueDO()
      throws DataObjectException, QueryException, NonUniqueQueryException
    {
           AttributeEnumValueQuery aggrQ = new AttributeEnumValueQuery();
           aggrQ.setQueryGENERICOBJECTOID(this);
           // Enforces a single enum value; more than one match raises NonUniqueQueryException to
           // the caller.
           aggrQ.requireUniqueInstance();
           return aggrQ.getNextDO();

    }

    public void addAttributeEnumValueDO(AttributeEnumValueDO aggregate)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException, 
              QueryException
    {
       addAttributeEnumValueDO(aggregate, (DBTransaction) null);
    }

    public void addAttributeEnumValueDO(AttributeEnumValueDO aggregate,
                                         DBTransaction tx)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException,
              QueryException
    {
        AttributeEnumValueDO clone = aggregate;
        // Repoints the given enum value to this object, then commits it.
        clone.setGENERICOBJECTOID(this);
        clone.commit(tx);
    }


   public void removeAttributeEnumValueDO(AttributeEnumValueDO aggregate) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException
   {
      removeAttributeEnumValueDO(aggregate, (DBTransaction) null);
   }

   public void removeAttributeEnumValueDO(AttributeEnumValueDO aggregate, 
                                             DBTransaction tx) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException
   {
      // An enum value owned by another object is refused with DataObjectException, and nothing is
      // deleted.
      String othersHandle = aggregate.getGENERICOBJECTOID().getHandle();
      String myHandle = getHandle();

      // Can use either == or .equals(), given that handles aren't null.
      if (othersHandle == null || 
          myHandle == null || 
          !othersHandle.equals(myHandle))
      {
         throw new DataObjectException(
            "Object "+aggregate+" does not refer to object "+this
            +", cannot be removed this way."
         );
      }

      aggregate.delete(tx);
   }

    // AttributeEnumValue aggregation methods
    // As a source DO

    public AttributeEnumValueDO[] getAttributeEnumValueDOArray(User user)
      throws DataObjectException, QueryException, AccessException
    {
        AttributeEnumValueDO res[] = null;
        try
        {
           AttributeEnumValueQuery aggrQ = new AttributeEnumValueQuery(user);
           // The query is built with the user so the results respect their rights.
           aggrQ.setQueryGENERICOBJECTOID(this,user);
           res = aggrQ.getDOArray();
        }
        catch (NonUniqueQueryException e)
        {
           throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        }
        finally
        {
           if (res == null) { res = new AttributeEnumValueDO[0]; }
        }

        return  res;
    }

    public AttributeEnumValueDO getAttributeEnumValueDO(User user)
      throws DataObjectException, QueryException, NonUniqueQueryException, 
		AccessException
    {
           AttributeEnumValueQuery aggrQ = new AttributeEnumValueQuery(user);
           aggrQ.setQueryGENERICOBJECTOID(this,user);
           aggrQ.requireUniqueInstance();
           return aggrQ.getNextDO();

    }

    public void addAttributeEnumValueDO(AttributeEnumValueDO aggregate,
                                         User user)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException, 
              QueryException, AccessException
    {
	addAttributeEnumValueDO(aggregate,(DBTransaction)null,user);
    }

    public void addAttributeEnumValueDO(AttributeEnumValueDO aggregate,
                                         DBTransaction tx, User user)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
    {
        AttributeEnumValueDO clone = aggregate;
        // The owner change is checked against the user's rights on the aggregate.
        clone.setGENERICOBJECTOID(this,user);
        clone.commit(tx);
    }


   public void removeAttributeEnumValueDO(AttributeEnumValueDO aggregate, 
                                          User user)
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
   {
      removeAttributeEnumValueDO(aggregate, (DBTransaction) null, user);
   }

   public void removeAttributeEnumValueDO(AttributeEnumValueDO aggregate, 
                                             DBTransaction tx, User user) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
   {
      // The handles are compared as strings, so equal OIDs match even across separate object
      // instances.
      String othersHandle = 
		((GenericStoreDO)aggregate.getGENERICOBJECTOID(user)).getHandle(user);
      String myHandle = getHandle(user);

      // Can use either == or .equals(), given that handles aren't null.
      if (othersHandle == null || 
          myHandle == null || 
          !othersHandle.equals(myHandle))
      {
         throw new DataObjectException(
            "Object "+aggregate+" does not refer to object "+this
            +", cannot be removed this way."
         );
      }

      aggregate.delete(tx, user);
   }

	public int getAttributeEnumValueDOArrayCount(  )
	throws  DataObjectException, QueryException, NonUniqueQueryException,
		java.sql.SQLException, DatabaseManagerException
    {
	      int res = 0;
	      AttributeEnumValueQuery aggrQ = new AttributeEnumValueQuery();
	      aggrQ.setQueryGENERICOBJECTOID(this);
	      // Returns the number of AttributeEnumValue rows for this object.
	      res = aggrQ.getCount();
	      
	      return  res;
    }
	
	//--------------- AttributeEnumValueArray Count	
    public int getAttributeEnumValueDOArrayCount(User user)
		throws  DataObjectException, QueryException, NonUniqueQueryException,
			java.sql.SQLException, DatabaseManagerException, AccessException
    {
	      int res = 0;
	      AttributeEnumValueQuery aggrQ = new AttributeEnumValueQuery(user);
	      aggrQ.setQueryGENERICOBJECTOID(this,user);
	      // The count under the user's rights.
	      res = aggrQ.getCount();
	      
	      return  res;
    }


    // AttributeNumberValue aggregation methods
    // As a source DO

    public AttributeNumberValueDO[] getAttributeNumberValueDOArray()
      throws DataObjectException, QueryException
    {
        AttributeNumberValueDO res[] = null;
        try
        {
           AttributeNumberValueQuery aggrQ = new AttributeNumberValueQuery();
           aggrQ.setQueryGENERICOBJECTOID(this);
           // Selects every AttributeNumberValue row owned by this object.
           res = aggrQ.getDOArray();
        }
        catch (NonUniqueQueryException e)
        {
           throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        }
        finally
        {
           // A null result becomes an empty array; thrown exceptions are not suppressed.
           if (res == null) { res = new AttributeNumberValueDO[0]; }
        }

        return  res;
    }

    public AttributeNumberValueDO getAttributeNumberValueDO()
      throws DataObjectException, QueryException, NonUniqueQueryException
    {
           AttributeNumberValueQuery aggrQ = new AttributeNumberValueQuery();
           aggrQ.setQueryGENERICOBJECTOID(this);
           // With several number values present this throws NonUniqueQueryException instead of
           // choosing one.
           aggrQ.requireUniqueInstance();
           return aggrQ.getNextDO();

    }

    public void addAttributeNumberValueDO(AttributeNumberValueDO aggregate)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException, 
              QueryException
    {
       addAttributeNumberValueDO(aggregate, (DBTransaction) null);
    }

    public void addAttributeNumberValueDO(AttributeNumberValueDO aggregate,
                                         DBTransaction tx)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException,
              QueryException
    {
        AttributeNumberValueDO clone = aggregate;
        // The same instance is moved under this object and committed.
        clone.setGENERICOBJECTOID(this);
        clone.commit(tx);
    }


   public void removeAttributeNumberValueDO(AttributeNumberValueDO aggregate) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException
   {
      removeAttributeNumberValueDO(aggregate, (DBTransaction) null);
   }

   public void removeAttributeNumberValueDO(AttributeNumberValueDO aggregate, 
                                             DBTransaction tx) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException
   {
      // Refuses to delete a number value that refers to another object.
      String othersHandle = aggregate.getGENERICOBJECTOID().getHandle();
      String myHandle = getHandle();

      // Can use either == or .equals(), given that handles aren't null.
      if (othersHandle == null || 
          myHandle == null || 
          !othersHandle.equals(myHandle))
      {
         throw new DataObjectException(
            "Object "+aggregate+" does not refer to object "+this
            +", cannot be removed this way."
         );
      }

      aggregate.delete(tx);
   }

    // AttributeNumberValue aggregation methods
    // As a source DO

    public AttributeNumberValueDO[] getAttributeNumberValueDOArray(User user)
      throws DataObjectException, QueryException, AccessException
    {
        AttributeNumberValueDO res[] = null;
        try
        {
           AttributeNumberValueQuery aggrQ = new AttributeNumberValueQuery(user);
           // User-restricted query over this object's number values.
           aggrQ.setQueryGENERICOBJECTOID(this,user);
           res = aggrQ.getDOArray();
        }
        catch (NonUniqueQueryException e)
        {
           throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        }
        finally
        {
           if (res == null) { res = new AttributeNumberValueDO[0]; }
        }

        return  res;
    }

    public AttributeNumberValueDO getAttributeNumberValueDO(User user)
      throws DataObjectException, QueryException, NonUniqueQueryException, 
		AccessException
    {
           AttributeNumberValueQuery aggrQ = new AttributeNumberValueQuery(user);
           aggrQ.setQueryGENERICOBJECTOID(this,user);
           aggrQ.requireUniqueInstance();
           return aggrQ.getNextDO();

    }

    public void addAttributeNumberValueDO(AttributeNumberValueDO aggregate,
                                         User user)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException, 
              QueryException, AccessException
    {
	addAttributeNumberValueDO(aggregate,(DBTransaction)null,user);
    }

    public void addAttributeNumberValueDO(AttributeNumberValueDO aggregate,
                                         DBTransaction tx, User user)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
    {
        AttributeNumberValueDO clone = aggregate;
        // The owner is set with the user's SetAttr rights before the commit.
        clone.setGENERICOBJECTOID(this,user);
        clone.commit(tx);
    }


   public void removeAttributeNumberValueDO(AttributeNumberValueDO aggregate, 
                                          User user)
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
   {
      removeAttributeNumberValueDO(aggregate, (DBTransaction) null, user);
   }

   public void removeAttributeNumberValueDO(AttributeNumberValueDO aggregate, 
                                             DBTransaction tx, User user) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
   {
      // Both handles come from user-aware calls before they are compared.
      String othersHandle = 
		((GenericStoreDO)aggregate.getGENERICOBJECTOID(user)).getHandle(user);
      String myHandle = getHandle(user);

      // Can use either == or .equals(), given that handles aren't null.
      if (othersHandle == null || 
          myHandle == null || 
          !othersHandle.equals(myHandle))
      {
         throw new DataObjectException(
            "Object "+aggregate+" does not refer to object "+this
            +", cannot be removed this way."
         );
      }

      aggregate.delete(tx, user);
   }

	public int getAttributeNumberValueDOArrayCount(  )
	throws  DataObjectException, QueryException, NonUniqueQueryException,
		java.sql.SQLException, DatabaseManagerException
    {
	      int res = 0;
	      AttributeNumberValueQuery aggrQ = new AttributeNumberValueQuery();
	      aggrQ.setQueryGENERICOBJECTOID(this);
	      // Counts AttributeNumberValue rows for this object in the database.
	      res = aggrQ.getCount();
	      
	      return  res;
    }
	
	//--------------- AttributeNumberValueArray Count	
    public int getAttributeNumberValueDOArrayCount(User user)
		throws  DataObjectException, QueryException, NonUniqueQueryException,
			java.sql.SQLException, DatabaseManagerException, AccessException
    {
	      int res = 0;
	      AttributeNumberValueQuery aggrQ = new AttributeNumberValueQuery(user);
	      aggrQ.setQueryGENERICOBJECTOID(this,user);
	      // The count under the user's rights.
	      res = aggrQ.getCount();
	      
	      return  res;
    }


    // AttributeObjectValue aggregation methods
    // As a source DO

    public AttributeObjectValueDO[] getAttributeObjectValueDOArray()
      throws DataObjectException, QueryException
    {
        AttributeObjectValueDO res[] = null;
        try
        {
           AttributeObjectValueQuery aggrQ = new AttributeObjectValueQuery();
           aggrQ.setQueryGENERICOBJECTOID(this);
           // Selects every AttributeObjectValue row owned by this object.
           res = aggrQ.getDOArray();
        }
        catch (NonUniqueQueryException e)
        {
           throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        }
        finally
        {
           // A null result becomes an empty array; exceptions propagate.
           if (res == null) { res = new AttributeObjectValueDO[0]; }
        }

        return  res;
    }

    public AttributeObjectValueDO getAttributeObjectValueDO()
      throws DataObjectException, QueryException, NonUniqueQueryException
    {
           AttributeObjectValueQuery aggrQ = new AttributeObjectValueQuery();
           aggrQ.setQueryGENERICOBJECTOID(this);
           // Expects one object value at most; a second match is an error for the caller to
           // handle.
           aggrQ.requireUniqueInstance();
           return aggrQ.getNextDO();

    }

    public void addAttributeObjectValueDO(AttributeObjectValueDO aggregate)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException, 
              QueryException
    {
       addAttributeObjectValueDO(aggregate, (DBTransaction) null);
    }

    public void addAttributeObjectValueDO(AttributeObjectValueDO aggregate,
                                         DBTransaction tx)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException,
              QueryException
    {
        AttributeObjectValueDO clone = aggregate;
        // Repoints the given object value to this object and commits it.
        clone.setGENERICOBJECTOID(this);
        clone.commit(tx);
    }


   public void removeAttributeObjectValueDO(AttributeObjectValueDO aggregate) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException
   {
      removeAttributeObjectValueDO(aggregate, (DBTransaction) null);
   }

   public void removeAttributeObjectValueDO(AttributeObjectValueDO aggregate, 
                                             DBTransaction tx) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException
   {
      // The owner check uses OID strings; a mismatch raises DataObjectException before any delete.
      String othersHandle = aggregate.getGENERICOBJECTOID().getHandle();
      String myHandle = getHandle();

      // Can use either == or .equals(), given that handles aren't null.
      if (othersHandle == null || 
          myHandle == null || 
          !othersHandle.equals(myHandle))
      {
         throw new DataObjectException(
            "Object "+aggregate+" does not refer to object "+this
            +", cannot be removed this way."
         );
      }

      aggregate.delete(tx);
   }

    // AttributeObjectValue aggregation methods
    // As a source DO

    public AttributeObjectValueDO[] getAttributeObjectValueDOArray(User user)
      throws DataObjectException, QueryException, AccessException
    {
        AttributeObjectValueDO res[] = null;
        try
        {
           AttributeObjectValueQuery aggrQ = new AttributeObjectValueQuery(user);
           // User-restricted query over this object's object values.
           aggrQ.setQueryGENERICOBJECTOID(this,user);
           res = aggrQ.getDOArray();
        }
        catch (NonUniqueQueryException e)
        {
           throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        }
        finally
        {
           if (res == null) { res = new AttributeObjectValueDO[0]; }
        }

        return  res;
    }

    public AttributeObjectValueDO getAttributeObjectValueDO(User user)
      throws DataObjectException, QueryException, NonUniqueQueryException, 
		AccessException
    {
           AttributeObjectValueQuery aggrQ = new AttributeObjectValueQuery(user);
           aggrQ.setQueryGENERICOBJECTOID(this,user);
           aggrQ.requireUniqueInstance();
           return aggrQ.getNextDO();

    }

    public void addAttributeObjectValueDO(AttributeObjectValueDO aggregate,
                                         User user)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException, 
              QueryException, AccessException
    {
	addAttributeObjectValueDO(aggregate,(DBTransaction)null,user);
    }

    public void addAttributeObjectValueDO(AttributeObjectValueDO aggregate,
                                         DBTransaction tx, User user)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
    {
        AttributeObjectValueDO clone = aggregate;
        // The owner reference is set under the user's rights.
        clone.setGENERICOBJECTOID(this,user);
        clone.commit(tx);
    }


   public void removeAttributeObjectValueDO(AttributeObjectValueDO aggregate, 
                                          User user)
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
   {
      removeAttributeObjectValueDO(aggregate, (DBTransaction) null, user);
   }

   public void removeAttributeObjectValueDO(AttributeObjectValueDO aggregate, 
                                             DBTransaction tx, User user) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
   {
      // Both handles are fetched with the user's rights before the comparison.
      String othersHandle = 
		((GenericStoreDO)aggregate.getGENERICOBJECTOID(user)).getHandle(user);
      String myHandle = getHandle(user);

      // Can use either == or .equals(), given that handles aren't null.
      if (othersHandle == null || 
          myHandle == null || 
          !othersHandle.equals(myHandle))
      {
         throw new DataObjectException(
            "Object "+aggregate+" does not refer to object "+this
            +", cannot be removed this way."
         );
      }

      aggregate.delete(tx, user);
   }

	public int getAttributeObjectValueDOArrayCount(  )
	throws  DataObjectException, QueryException, NonUniqueQueryException,
		java.sql.SQLException, DatabaseManagerException
    {
	      int res = 0;
	      AttributeObjectValueQuery aggrQ = new AttributeObjectValueQuery();
	      aggrQ.setQueryGENERICOBJECTOID(this);
	      // Counts AttributeObjectValue rows for this object.
	      res = aggrQ.getCount();
	      
	      return  res;
    }
	
	//--------------- AttributeObjectValueArray Count	
    public int getAttributeObjectValueDOArrayCount(User user)
		throws  DataObjectException, QueryException, NonUniqueQueryException,
			java.sql.SQLException, DatabaseManagerException, AccessException
    {
	      int res = 0;
	      AttributeObjectValueQuery aggrQ = new AttributeObjectValueQuery(user);
	      aggrQ.setQueryGENERICOBJECTOID(this,user);
	      // The count under the user's rights.
	      res = aggrQ.getCount();
	      
	      return  res;
    }


    // AttributeStringValue aggregation methods
    // As a source DO

    public AttributeStringValueDO[] getAttributeStringValueDOArray()
      throws DataObjectException, QueryException
    {
        AttributeStringValueDO res[] = null;
        try
        {
           AttributeStringValueQuery aggrQ = new AttributeStringValueQuery();
           aggrQ.setQueryGENERICOBJECTOID(this);
           // Selects every AttributeStringValue row owned by this object.
           res = aggrQ.getDOArray();
        }
        catch (NonUniqueQueryException e)
        {
           throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        }
        finally
        {
           // A null result becomes an empty array; exceptions propagate.
           if (res == null) { res = new AttributeStringValueDO[0]; }
        }

        return  res;
    }

    public AttributeStringValueDO getAttributeStringValueDO()
      throws DataObjectException, QueryException, NonUniqueQueryException
    {
           AttributeStringValueQuery aggrQ = new AttributeStringValueQuery();
           aggrQ.setQueryGENERICOBJECTOID(this);
           // Enforces a single string value for this object; two or more raise
           // NonUniqueQueryException.
           aggrQ.requireUniqueInstance();
           return aggrQ.getNextDO();

    }

    public void addAttributeStringValueDO(AttributeStringValueDO aggregate)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException, 
              QueryException
    {
       addAttributeStringValueDO(aggregate, (DBTransaction) null);
    }

    public void addAttributeStringValueDO(AttributeStringValueDO aggregate,
                                         DBTransaction tx)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException,
              QueryException
    {
        AttributeStringValueDO clone = aggregate;
        // The given string value is moved under this object and committed.
        clone.setGENERICOBJECTOID(this);
        clone.commit(tx);
    }


   public void removeAttributeStringValueDO(AttributeStringValueDO aggregate) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException
   {
      removeAttributeStringValueDO(aggregate, (DBTransaction) null);
   }

   public void removeAttributeStringValueDO(AttributeStringValueDO aggregate, 
                                             DBTransaction tx) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException
   {
      // A string value owned by another object is refused before deletion.
      String othersHandle = aggregate.getGENERICOBJECTOID().getHandle();
      String myHandle = getHandle();

      // Can use either == or .equals(), given that handles aren't null.
      if (othersHandle == null || 
          myHandle == null || 
          !othersHandle.equals(myHandle))
      {
         throw new DataObjectException(
            "Object "+aggregate+" does not refer to object "+this
            +", cannot be removed this way."
         );
      }

      aggregate.delete(tx);
   }

    // AttributeStringValue aggregation methods
    // As a source DO

    public AttributeStringValueDO[] getAttributeStringValueDOArray(User user)
      throws DataObjectException, QueryException, AccessException
    {
        AttributeStringValueDO res[] = null;
        try
        {
           AttributeStringValueQuery aggrQ = new AttributeStringValueQuery(user);
           // User-restricted query over this object's string values.
           aggrQ.setQueryGENERICOBJECTOID(this,user);
           res = aggrQ.getDOArray();
        }
        catch (NonUniqueQueryException e)
        {
           throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        }
        finally
        {
           if (res == null) { res = new AttributeStringValueDO[0]; }
        }

        return  res;
    }

    public AttributeStringValueDO getAttributeStringValueDO(User user)
      throws DataObjectException, QueryException, NonUniqueQueryException, 
		AccessException
    {
           AttributeStringValueQuery aggrQ = new AttributeStringValueQuery(user);
           aggrQ.setQueryGENERICOBJECTOID(this,user);
           aggrQ.requireUniqueInstance();
           return aggrQ.getNextDO();

    }

    public void addAttributeStringValueDO(AttributeStringValueDO aggregate,
                                         User user)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException, 
              QueryException, AccessException
    {
	addAttributeStringValueDO(aggregate,(DBTransaction)null,user);
    }

    public void addAttributeStringValueDO(AttributeStringValueDO aggregate,
                                         DBTransaction tx, User user)
       throws SQLException, DatabaseManagerException, DataObjectException,
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
    {
        AttributeStringValueDO clone = aggregate;
        // The owner is set under the user's SetAttr rights before the commit.
        clone.setGENERICOBJECTOID(this,user);
        clone.commit(tx);
    }


   public void removeAttributeStringValueDO(AttributeStringValueDO aggregate, 
                                          User user)
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
   {
      removeAttributeStringValueDO(aggregate, (DBTransaction) null, user);
   }

   public void removeAttributeStringValueDO(AttributeStringValueDO aggregate, 
                                             DBTransaction tx, User user) 
       throws SQLException, DatabaseManagerException, DataObjectException, 
              RefAssertionException, DBRowUpdateException,
              QueryException, AccessException
   {
      // Both handles come from user-aware calls.
      String othersHandle = 
		((GenericStoreDO)aggregate.getGENERICOBJECTOID(user)).getHandle(user);
      String myHandle = getHandle(user);

      // Can use either == or .equals(), given that handles aren't null.
      if (othersHandle == null || 
          myHandle == null || 
          !othersHandle.equals(myHandle))
      {
         throw new DataObjectException(
            "Object "+aggregate+" does not refer to object "+this
            +", cannot be removed this way."
         );
      }

      aggregate.delete(tx, user);
   }

	public int getAttributeStringValueDOArrayCount(  )
	throws  DataObjectException, QueryException, NonUniqueQueryException,
		java.sql.SQLException, DatabaseManagerException
    {
	      int res = 0;
	      AttributeStringValueQuery aggrQ = new AttributeStringValueQuery();
	      aggrQ.setQueryGENERICOBJECTOID(this);
	      // Counts AttributeStringValue rows for this object.
	      res = aggrQ.getCount();
	      
	      return  res;
    }
	
	//--------------- AttributeStringValueArray Count	
    public int getAttributeStringValueDOArrayCount(User user)
		throws  DataObjectException, QueryException, NonUniqueQueryException,
			java.sql.SQLException, DatabaseManagerException, AccessException
    {
	      int res = 0;
	      AttributeStringValueQuery aggrQ = new AttributeStringValueQuery(user);
	      aggrQ.setQueryGENERICOBJECTOID(this,user);
	      // The count under the user's rights.
	      res = aggrQ.getCount();
	      
	      return  res;
    }


    // AttributeBoolValue relationship methods
    // As an origin DO

    public AttributeDefinitionDO[] 
	 getAttributeDefinitionDOArray_via_AttributeBoolValue()
      throws DataObjectException
    {
        AttributeDefinitionDO res[] = null;

        try {
            // Walks the link rows and takes each row's definition, so the result has one entry per
            // row in row order, and a definition linked twice appears twice.
            AttributeBoolValueDO rels[] = getAttributeBoolValueDOArray();

            res = new AttributeDefinitionDO[rels.length];
            for (int n=0; n < rels.length; n++) {

                res[n] = rels[n].getATTRIBUTEDEFINITIONOID();
            }
        }
        catch (Exception e) {

            // Any failure, checked or unchecked, is wrapped as DataObjectException with the cause
            // attached.
            throw new DataObjectException("INTERNAL ERROR: ", e);
        }
        finally {
            // finally only replaces a null result; when an exception was thrown, it still
            // propagates.
            if (res == null) {
                res = new AttributeDefinitionDO[0];
            }
        }

        return  res;
    }

    public void mapAttributeDefinition_via_AttributeBoolValueDO
         (AttributeDefinitionDO mappee)
      throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
    {
       mapAttributeDefinition_via_AttributeBoolValueDO
         (mappee, (DBTransaction)null);
    }

    public void mapAttributeDefinition_via_AttributeBoolValueDO
         (AttributeDefinitionDO mappee, DBTransaction tx)
      throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
    {
        AttributeBoolValueDO relObj = null;
        try {
            // A new link row is created on every call, and nothing checks for an existing link.
            // Mapping the same pair twice yields two rows, and a later unmap of that pair then
            // fails with the multiple-mappings error.
            relObj = AttributeBoolValueDO.createVirgin();
        }
        catch (Exception e)  {

            throw new DataObjectException(
              "org.veltaza.util.genericstore.data.AttributeBoolValueDO.createVirgin failed", e);
        }

        // The definition and the owner are both set before the single commit, so the row is
        // written with both references.
        relObj.setATTRIBUTEDEFINITIONOID(mappee);
        relObj.setGENERICOBJECTOID(this);
        relObj.commit(tx);
    }

   public void unmapAttributeDefinition_via_AttributeBoolValueDO
             (AttributeDefinitionDO mappee)
     throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
   {
      unmapAttributeDefinition_via_AttributeBoolValueDO(mappee, (DBTransaction)null);
   }

   public void unmapAttributeDefinition_via_AttributeBoolValueDO
             (AttributeDefinitionDO mappee, DBTransaction tx)
     throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
   {
      AttributeBoolValueQuery relQ = new AttributeBoolValueQuery();
      relQ.setQueryGENERICOBJECTOID(this);
      relQ.setQueryATTRIBUTEDEFINITIONOID(mappee);
      // Exactly one link for this object and this definition is expected. Several matches become a
      // DataObjectException naming both objects.
      relQ.requireUniqueInstance();

      AttributeBoolValueDO relDO = null;
      try{
        relDO = relQ.getNextDO();
      }
      catch(NonUniqueQueryException nuqe){
        throw new DataObjectException(
                "Multiple mappings for "+this+" and "+mappee+" in org.veltaza.util.genericstore.data.AttributeBoolValue table.");
      }

      // Removes only the link row; the AttributeDefinitionDO itself is untouched.
      relDO.delete(tx);
   }

    // AttributeBoolValue relationship methods
    // As an origin DO

    public AttributeDefinitionDO[] 
	 getAttributeDefinitionDOArray_via_AttributeBoolValue(User user)
      throws DataObjectException, AccessException
    {
        AttributeDefinitionDO res[] = null;

        try {
            // Link rows are first fetched under the user's rights.
            AttributeBoolValueDO rels[] = getAttributeBoolValueDOArray(user);

            Vector tmp=new Vector();
            int n=0;
            for (n=0; n < rels.length; n++) {

                // Rows whose definition reference the user may not read are skipped before any
                // definition is fetched. With three rows and one refused, the result has length 2.
                if( rels[n].hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess(user) ){
                  tmp.add(rels[n]);
                }
            }
           
            // and only with granted objects
            res=new AttributeDefinitionDO[tmp.size()];

            for (n=0; n < tmp.size(); n++) {
                // The user-aware getter repeats the attribute check and also applies value-level
                // rights to the definition.
                res[n] = ((AttributeBoolValueDO)tmp.get(n)).getATTRIBUTEDEFINITIONOID(user);
            }
        }
        catch (QueryException qe) {
            // Only QueryException is wrapped here; access and data-object exceptions from the
            // checks propagate as they are.
            throw new DataObjectException("INTERNAL ERROR: ", qe);
        }
        finally {
            if (res == null) {
                res = new AttributeDefinitionDO[0];
            }
        }

        return  res;
    }

    public void mapAttributeDefinition_via_AttributeBoolValueDO
         (AttributeDefinitionDO mappee, User user)
      throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
    {
       mapAttributeDefinition_via_AttributeBoolValueDO
         (mappee, (DBTransaction)null, user);
    }

    public void mapAttributeDefinition_via_AttributeBoolValueDO
         (AttributeDefinitionDO mappee, DBTransaction tx, User user)
      throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
    {
        AttributeBoolValueDO relObj = null;
        try {
            // Creation rights for the link type are checked here. Only ObjectIdException is
            // wrapped, so a refusal arrives as AccessException.
            relObj = AttributeBoolValueDO.createVirgin(user);
        }
        catch (ObjectIdException oide)  {
            throw new DataObjectException(
              "org.veltaza.util.genericstore.data.AttributeBoolValueDO.createVirgin failed", oide);
        }

        // Both references are set with SetAttr checks before the new row is committed.
        relObj.setATTRIBUTEDEFINITIONOID(mappee,user);
        relObj.setGENERICOBJECTOID(this,user);
        relObj.commit(tx);
    }

   public void unmapAttributeDefinition_via_AttributeBoolValueDO
             (AttributeDefinitionDO mappee, User user)
     throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
   {
      unmapAttributeDefinition_via_AttributeBoolValueDO(mappee, (DBTransaction)null, user);
   }

   public void unmapAttributeDefinition_via_AttributeBoolValueDO
             (AttributeDefinitionDO mappee, DBTransaction tx, User user)
     throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
   {
      AttributeBoolValueQuery relQ = new AttributeBoolValueQuery(user);
      relQ.setQueryGENERICOBJECTOID(this,user);
      relQ.setQueryATTRIBUTEDEFINITIONOID(mappee,user);
      // Uniqueness is required for the pair, as in the unrestricted unmap.
      relQ.requireUniqueInstance();

      AttributeBoolValueDO relDO = null;
      try{
        relDO = relQ.getNextDO();
      }
      catch(NonUniqueQueryException nuqe){
        throw new DataObjectException(
                "Multiple mappings for "+this+" and "+mappee+" in org.veltaza.util.genericstore.data.AttributeBoolValue table.");
      }

      // The link row is deleted with the user's rights.
      relDO.delete(tx,user);
   }

    // AttributeDateValue relationship methods
    // As an origin DO

    public AttributeDefinitionDO[] 
	 getAttributeDefinitionDOArray_via_AttributeDateValue()
      throws DataObjectException
    {
        AttributeDefinitionDO res[] = null;

        try {
            // Definitions are collected from the date-value link rows, one entry per row.
            AttributeDateValueDO rels[] = getAttributeDateValueDOArray();

            res = new AttributeDefinitionDO[rels.length];
            for (int n=0; n < rels.length; n++) {

                res[n] = rels[n].getATTRIBUTEDEFINITIONOID();
            }
        }
        catch (Exception e) {

            // Every failure, including an unchecked one, is wrapped with its cause.
            throw new DataObjectException("INTERNAL ERROR: ", e);
        }
        finally {
            if (res == null) {
                res = new AttributeDefinitionDO[0];
            }
        }

        return  res;
    }

    public void mapAttributeDefinition_via_AttributeDateValueDO
         (AttributeDefinitionDO mappee)
      throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
    {
       mapAttributeDefinition_via_AttributeDateValueDO
         (mappee, (DBTransaction)null);
    }

    public void mapAttributeDefinition_via_AttributeDateValueDO
         (AttributeDefinitionDO mappee, DBTransaction tx)
      throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
    {
        AttributeDateValueDO relObj = null;
        try {
            // Each call adds a new date-value link row, whether or not the pair is already linked.
            relObj = AttributeDateValueDO.createVirgin();
        }
        catch (Exception e)  {

            throw new DataObjectException(
              "org.veltaza.util.genericstore.data.AttributeDateValueDO.createVirgin failed", e);
        }

        relObj.setATTRIBUTEDEFINITIONOID(mappee);
        relObj.setGENERICOBJECTOID(this);
        relObj.commit(tx);
    }

   public void unmapAttributeDefinition_via_AttributeDateValueDO
             (AttributeDefinitionDO mappee)
     throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
   {
      unmapAttributeDefinition_via_AttributeDateValueDO(mappee, (DBTransaction)null);
   }

   public void unmapAttributeDefinition_via_AttributeDateValueDO
             (AttributeDefinitionDO mappee, DBTransaction tx)
     throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
   {
      AttributeDateValueQuery relQ = new AttributeDateValueQuery();
      relQ.setQueryGENERICOBJECTOID(this);
      // The query is narrowed to this object and the given definition before uniqueness is
      // enforced.
      relQ.setQueryATTRIBUTEDEFINITIONOID(mappee);
      relQ.requireUniqueInstance();

      AttributeDateValueDO relDO = null;
      try{
        relDO = relQ.getNextDO();
      }
      catch(NonUniqueQueryException nuqe){
        throw new DataObjectException(
                "Multiple mappings for "+this+" and "+mappee+" in org.veltaza.util.genericstore.data.AttributeDateValue table.");
      }

      // Only the link row is deleted.
      relDO.delete(tx);
   }

    // AttributeDateValue relationship methods
    // As an origin DO

    public AttributeDefinitionDO[] 
	 getAttributeDefinitionDOArray_via_AttributeDateValue(User user)
      throws DataObjectException, AccessException
    {
        AttributeDefinitionDO res[] = null;

        try {
            AttributeDateValueDO rels[] = getAttributeDateValueDOArray(user);

            Vector tmp=new Vector();
            int n=0;
            for (n=0; n < rels.length; n++) {

                // Rows whose definition the user may not read are dropped, so the result can be
                // shorter than the number of links.
                if( rels[n].hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess(user) ){
                  tmp.add(rels[n]);
                }
            }
           
            // and only with granted objects
            res=new AttributeDefinitionDO[tmp.size()];

            for (n=0; n < tmp.size(); n++) {
                // Each kept definition is fetched through the user-aware getter.
                res[n] = ((AttributeDateValueDO)tmp.get(n)).getATTRIBUTEDEFINITIONOID(user);
            }
        }
        catch (QueryException qe) {
            throw new DataObjectException("INTERNAL ERROR: ", qe);
        }
        finally {
            if (res == null) {
                res = new AttributeDefinitionDO[0];
            }
        }

        return  res;
    }

    public void mapAttributeDefinition_via_AttributeDateValueDO
         (AttributeDefinitionDO mappee, User user)
      throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
    {
       mapAttributeDefinition_via_AttributeDateValueDO
         (mappee, (DBTransaction)null, user);
    }

    public void mapAttributeDefinition_via_AttributeDateValueDO
         (AttributeDefinitionDO mappee, DBTransaction tx, User user)
      throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
    {
        AttributeDateValueDO relObj = null;
        try {
            // Only ObjectIdException is converted; an access refusal on creation propagates as
            // AccessException.
            relObj = AttributeDateValueDO.createVirgin(user);
        }
        catch (ObjectIdException oide)  {
            throw new DataObjectException(
              "org.veltaza.util.genericstore.data.AttributeDateValueDO.createVirgin failed", oide);
        }

        relObj.setATTRIBUTEDEFINITIONOID(mappee,user);
        relObj.setGENERICOBJECTOID(this,user);
        relObj.commit(tx);
    }

   public void unmapAttributeDefinition_via_AttributeDateValueDO
             (AttributeDefinitionDO mappee, User user)
     throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
   {
      unmapAttributeDefinition_via_AttributeDateValueDO(mappee, (DBTransaction)null, user);
   }

   public void unmapAttributeDefinition_via_AttributeDateValueDO
             (AttributeDefinitionDO mappee, DBTransaction tx, User user)
     throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
   {
      AttributeDateValueQuery relQ = new AttributeDateValueQuery(user);
      relQ.setQueryGENERICOBJECTOID(this,user);
      relQ.setQueryATTRIBUTEDEFINITIONOID(mappee,user);
      // Two links for the same pair end in a DataObjectException instead of a delete.
      relQ.requireUniqueInstance();

      AttributeDateValueDO relDO = null;
      try{
        relDO = relQ.getNextDO();
      }
      catch(NonUniqueQueryException nuqe){
        throw new DataObjectException(
                "Multiple mappings for "+this+" and "+mappee+" in org.veltaza.util.genericstore.data.AttributeDateValue table.");
      }

      relDO.delete(tx,user);
   }

    // AttributeNumberValue relationship methods
    // As an origin DO

    public AttributeDefinitionDO[] 
	 getAttributeDefinitionDOArray_via_AttributeNumberValue()
      throws DataObjectException
    {
        AttributeDefinitionDO res[] = null;

        try {
            // Definitions are collected from the number-value link rows.
            AttributeNumberValueDO rels[] = getAttributeNumberValueDOArray();

            res = new AttributeDefinitionDO[rels.length];
            for (int n=0; n < rels.length; n++) {

                res[n] = rels[n].getATTRIBUTEDEFINITIONOID();
            }
        }
        catch (Exception e) {

            throw new DataObjectException("INTERNAL ERROR: ", e);
        }
        finally {
            if (res == null) {
                res = new AttributeDefinitionDO[0];
            }
        }

        return  res;
    }

    public void mapAttributeDefinition_via_AttributeNumberValueDO
         (AttributeDefinitionDO mappee)
      throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
    {
       mapAttributeDefinition_via_AttributeNumberValueDO
         (mappee, (DBTransaction)null);
    }

    public void mapAttributeDefinition_via_AttributeNumberValueDO
         (AttributeDefinitionDO mappee, DBTransaction tx)
      throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
    {
        AttributeNumberValueDO relObj = null;
        try {
            // A new number-value link row is created for every call.
            relObj = AttributeNumberValueDO.createVirgin();
        }
        catch (Exception e)  {

            throw new DataObjectException(
              "org.veltaza.util.genericstore.data.AttributeNumberValueDO.createVirgin failed", e);
        }

        relObj.setATTRIBUTEDEFINITIONOID(mappee);
        relObj.setGENERICOBJECTOID(this);
        relObj.commit(tx);
    }

   public void unmapAttributeDefinition_via_AttributeNumberValueDO
             (AttributeDefinitionDO mappee)
     throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
   {
      unmapAttributeDefinition_via_AttributeNumberValueDO(mappee, (DBTransaction)null);
   }

   public void unmapAttributeDefinition_via_AttributeNumberValueDO
             (AttributeDefinitionDO mappee, DBTransaction tx)
     throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
   {
      AttributeNumberValueQuery relQ = new AttributeNumberValueQuery();
      relQ.setQueryGENERICOBJECTOID(this);
      relQ.setQueryATTRIBUTEDEFINITIONOID(mappee);
      // The pair must match one row only.
      relQ.requireUniqueInstance();

      AttributeNumberValueDO relDO = null;
      try{
        relDO = relQ.getNextDO();
      }
      catch(NonUniqueQueryException nuqe){
        throw new DataObjectException(
                "Multiple mappings for "+this+" and "+mappee+" in org.veltaza.util.genericstore.data.AttributeNumberValue table.");
      }

      relDO.delete(tx);
   }

    // AttributeNumberValue relationship methods
    // As an origin DO

    public AttributeDefinitionDO[] 
	 getAttributeDefinitionDOArray_via_AttributeNumberValue(User user)
      throws DataObjectException, AccessException
    {
        AttributeDefinitionDO res[] = null;

        try {
            AttributeNumberValueDO rels[] = getAttributeNumberValueDOArray(user);

            Vector tmp=new Vector();
            int n=0;
            for (n=0; n < rels.length; n++) {

                // Links whose definition the user may not read are skipped.
                if( rels[n].hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess(user) ){
                  tmp.add(rels[n]);
                }
            }
           
            // and only with granted objects
            res=new AttributeDefinitionDO[tmp.size()];

            for (n=0; n < tmp.size(); n++) {
                res[n] = ((AttributeNumberValueDO)tmp.get(n)).getATTRIBUTEDEFINITIONOID(user);
            }
        }
        catch (QueryException qe) {
            throw new DataObjectException("INTERNAL ERROR: ", qe);
        }
        finally {
            if (res == null) {
                res = new AttributeDefinitionDO[0];
            }
        }

        return  res;
    }

    public void mapAttributeDefinition_via_AttributeNumberValueDO
         (AttributeDefinitionDO mappee, User user)
      throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
    {
       mapAttributeDefinition_via_AttributeNumberValueDO
         (mappee, (DBTransaction)null, user);
    }

    public void mapAttributeDefinition_via_AttributeNumberValueDO
         (AttributeDefinitionDO mappee, DBTransaction tx, User user)
      throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
    {
        AttributeNumberValueDO relObj = null;
        try {
            // Creation is checked against the user's rights for the link type.
            relObj = AttributeNumberValueDO.createVirgin(user);
        }
        catch (ObjectIdException oide)  {
            throw new DataObjectException(
              "org.veltaza.util.genericstore.data.AttributeNumberValueDO.createVirgin failed", oide);
        }

        relObj.setATTRIBUTEDEFINITIONOID(mappee,user);
        relObj.setGENERICOBJECTOID(this,user);
        relObj.commit(tx);
    }

   public void unmapAttributeDefinition_via_AttributeNumberValueDO
             (AttributeDefinitionDO mappee, User user)
     throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
   {
      unmapAttributeDefinition_via_AttributeNumberValueDO(mappee, (DBTransaction)null, user);
   }

   public void unmapAttributeDefinition_via_AttributeNumberValueDO
             (AttributeDefinitionDO mappee, DBTransaction tx, User user)
     throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
   {
      AttributeNumberValueQuery relQ = new AttributeNumberValueQuery(user);
      relQ.setQueryGENERICOBJECTOID(this,user);
      relQ.setQueryATTRIBUTEDEFINITIONOID(mappee,user);
      // The pair must be unique under the user's view of the table.
      relQ.requireUniqueInstance();

      AttributeNumberValueDO relDO = null;
      try{
        relDO = relQ.getNextDO();
      }
      catch(NonUniqueQueryException nuqe){
        throw new DataObjectException(
                "Multiple mappings for "+this+" and "+mappee+" in org.veltaza.util.genericstore.data.AttributeNumberValue table.");
      }

      relDO.delete(tx,user);
   }

    // AttributeObjectValue relationship methods
    // As an origin DO

    public AttributeDefinitionDO[] 
	 getAttributeDefinitionDOArray_via_AttributeObjectValue()
      throws DataObjectException
    {
        AttributeDefinitionDO res[] = null;

        try {
            // Definitions are collected from the object-value link rows.
            AttributeObjectValueDO rels[] = getAttributeObjectValueDOArray();

            res = new AttributeDefinitionDO[rels.length];
            for (int n=0; n < rels.length; n++) {

                res[n] = rels[n].getATTRIBUTEDEFINITIONOID();
            }
        }
        catch (Exception e) {

            throw new DataObjectException("INTERNAL ERROR: ", e);
        }
        finally {
            if (res == null) {
                res = new AttributeDefinitionDO[0];
            }
        }

        return  res;
    }

    public void mapAttributeDefinition_via_AttributeObjectValueDO
         (AttributeDefinitionDO mappee)
      throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
    {
       mapAttributeDefinition_via_AttributeObjectValueDO
         (mappee, (DBTransaction)null);
    }

    public void mapAttributeDefinition_via_AttributeObjectValueDO
         (AttributeDefinitionDO mappee, DBTransaction tx)
      throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
    {
        AttributeObjectValueDO relObj = null;
        try {
            // A new object-value link row is created for every call.
            relObj = AttributeObjectValueDO.createVirgin();
        }
        catch (Exception e)  {

            throw new DataObjectException(
              "org.veltaza.util.genericstore.data.AttributeObjectValueDO.createVirgin failed", e);
        }

        relObj.setATTRIBUTEDEFINITIONOID(mappee);
        relObj.setGENERICOBJECTOID(this);
        relObj.commit(tx);
    }

   public void unmapAttributeDefinition_via_AttributeObjectValueDO
             (AttributeDefinitionDO mappee)
     throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
   {
      unmapAttributeDefinition_via_AttributeObjectValueDO(mappee, (DBTransaction)null);
   }

   public void unmapAttributeDefinition_via_AttributeObjectValueDO
             (AttributeDefinitionDO mappee, DBTransaction tx)
     throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
   {
      AttributeObjectValueQuery relQ = new AttributeObjectValueQuery();
      relQ.setQueryGENERICOBJECTOID(this);
      relQ.setQueryATTRIBUTEDEFINITIONOID(mappee);
      // The pair must match a single row.
      relQ.requireUniqueInstance();

      AttributeObjectValueDO relDO = null;
      try{
        relDO = relQ.getNextDO();
      }
      catch(NonUniqueQueryException nuqe){
        throw new DataObjectException(
                "Multiple mappings for "+this+" and "+mappee+" in org.veltaza.util.genericstore.data.AttributeObjectValue table.");
      }

      relDO.delete(tx);
   }

    // AttributeObjectValue relationship methods
    // As an origin DO

    public AttributeDefinitionDO[] 
	 getAttributeDefinitionDOArray_via_AttributeObjectValue(User user)
      throws DataObjectException, AccessException
    {
        AttributeDefinitionDO res[] = null;

        try {
            AttributeObjectValueDO rels[] = getAttributeObjectValueDOArray(user);

            Vector tmp=new Vector();
            int n=0;
            for (n=0; n < rels.length; n++) {

                // Links whose definition the user may not read are skipped.
                if( rels[n].hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess(user) ){
                  tmp.add(rels[n]);
                }
            }
           
            // and only with granted objects
            res=new AttributeDefinitionDO[tmp.size()];

            for (n=0; n < tmp.size(); n++) {
                res[n] = ((AttributeObjectValueDO)tmp.get(n)).getATTRIBUTEDEFINITIONOID(user);
            }
        }
        catch (QueryException qe) {
            throw new DataObjectException("INTERNAL ERROR: ", qe);
        }
        finally {
            if (res == null) {
                res = new AttributeDefinitionDO[0];
            }
        }

        return  res;
    }

    public void mapAttributeDefinition_via_AttributeObjectValueDO
         (AttributeDefinitionDO mappee, User user)
      throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
    {
       mapAttributeDefinition_via_AttributeObjectValueDO
         (mappee, (DBTransaction)null, user);
    }

    public void mapAttributeDefinition_via_AttributeObjectValueDO
         (AttributeDefinitionDO mappee, DBTransaction tx, User user)
      throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
    {
        AttributeObjectValueDO relObj = null;
        try {
            // User-checked creation of the link row.
            relObj = AttributeObjectValueDO.createVirgin(user);
        }
        catch (ObjectIdException oide)  {
            throw new DataObjectException(
              "org.veltaza.util.genericstore.data.AttributeObjectValueDO.createVirgin failed", oide);
        }

        relObj.setATTRIBUTEDEFINITIONOID(mappee,user);
        relObj.setGENERICOBJECTOID(this,user);
        relObj.commit(tx);
    }

   public void unmapAttributeDefinition_via_AttributeObjectValueDO
             (AttributeDefinitionDO mappee, User user)
     throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
   {
      unmapAttributeDefinition_via_AttributeObjectValueDO(mappee, (DBTransaction)null, user);
   }

   public void unmapAttributeDefinition_via_AttributeObjectValueDO
             (AttributeDefinitionDO mappee, DBTransaction tx, User user)
     throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
   {
      AttributeObjectValueQuery relQ = new AttributeObjectValueQuery(user);
      relQ.setQueryGENERICOBJECTOID(this,user);
      relQ.setQueryATTRIBUTEDEFINITIONOID(mappee,user);
      // Uniqueness is enforced for the pair under the user's rights.
      relQ.requireUniqueInstance();

      AttributeObjectValueDO relDO = null;
      try{
        relDO = relQ.getNextDO();
      }
      catch(NonUniqueQueryException nuqe){
        throw new DataObjectException(
                "Multiple mappings for "+this+" and "+mappee+" in org.veltaza.util.genericstore.data.AttributeObjectValue table.");
      }

      relDO.delete(tx,user);
   }

    // AttributeStringValue relationship methods
    // As an origin DO

    public AttributeDefinitionDO[] 
	 getAttributeDefinitionDOArray_via_AttributeStringValue()
      throws DataObjectException
    {
        AttributeDefinitionDO res[] = null;

        try {
            // Definitions are collected from the string-value link rows.
            AttributeStringValueDO rels[] = getAttributeStringValueDOArray();

            res = new AttributeDefinitionDO[rels.length];
            for (int n=0; n < rels.length; n++) {

                res[n] = rels[n].getATTRIBUTEDEFINITIONOID();
            }
        }
        catch (Exception e) {

            throw new DataObjectException("INTERNAL ERROR: ", e);
        }
        finally {
            if (res == null) {
                res = new AttributeDefinitionDO[0];
            }
        }

        return  res;
    }

    public void mapAttributeDefinition_via_AttributeStringValueDO
         (AttributeDefinitionDO mappee)
      throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
    {
       mapAttributeDefinition_via_AttributeStringValueDO
         (mappee, (DBTransaction)null);
    }

    public void mapAttributeDefinition_via_AttributeStringValueDO
         (AttributeDefinitionDO mappee, DBTransaction tx)
      throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
    {
        AttributeStringValueDO relObj = null;
        try {
            // A new string-value link row is created for every call.
            relObj = AttributeStringValueDO.createVirgin();
        }
        catch (Exception e)  {

            throw new DataObjectException(
              "org.veltaza.util.genericstore.data.AttributeStringValueDO.createVirgin failed", e);
        }

        relObj.setATTRIBUTEDEFINITIONOID(mappee);
        relObj.setGENERICOBJECTOID(this);
        relObj.commit(tx);
    }

   public void unmapAttributeDefinition_via_AttributeStringValueDO
             (AttributeDefinitionDO mappee)
     throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
   {
      unmapAttributeDefinition_via_AttributeStringValueDO(mappee, (DBTransaction)null);
   }

   public void unmapAttributeDefinition_via_AttributeStringValueDO
             (AttributeDefinitionDO mappee, DBTransaction tx)
     throws DataObjectException, DatabaseManagerException, RefAssertionException,
            java.sql.SQLException, DBRowUpdateException,
            QueryException
   {
      AttributeStringValueQuery relQ = new AttributeStringValueQuery();
      relQ.setQueryGENERICOBJECTOID(this);
      relQ.setQueryATTRIBUTEDEFINITIONOID(mappee);
      // The pair must match a single row.
      relQ.requireUniqueInstance();

      AttributeStringValueDO relDO = null;
      try{
        relDO = relQ.getNextDO();
      }
      catch(NonUniqueQueryException nuqe){
        throw new DataObjectException(
                "Multiple mappings for "+this+" and "+mappee+" in org.veltaza.util.genericstore.data.AttributeStringValue table.");
      }

      relDO.delete(tx);
   }

    // AttributeStringValue relationship methods
    // As an origin DO

    public AttributeDefinitionDO[] 
	 getAttributeDefinitionDOArray_via_AttributeStringValue(User user)
      throws DataObjectException, AccessException
    {
        AttributeDefinitionDO res[] = null;

        try {
            AttributeStringValueDO rels[] = getAttributeStringValueDOArray(user);

            Vector tmp=new Vector();
            int n=0;
            for (n=0; n < rels.length; n++) {

                // Links whose definition the user may not read are skipped.
                if( rels[n].hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess(user) ){
                  tmp.add(rels[n]);
                }
            }
           
            // and only with granted objects
            res=new AttributeDefinitionDO[tmp.size()];

            for (n=0; n < tmp.size(); n++) {
                res[n] = ((AttributeStringValueDO)tmp.get(n)).getATTRIBUTEDEFINITIONOID(user);
            }
        }
        catch (QueryException qe) {
            throw new DataObjectException("INTERNAL ERROR: ", qe);
        }
        finally {
            if (res == null) {
                res = new AttributeDefinitionDO[0];
            }
        }

        return  res;
    }

    public void mapAttributeDefinition_via_AttributeStringValueDO
         (AttributeDefinitionDO mappee, User user)
      throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
    {
       mapAttributeDefinition_via_AttributeStringValueDO
         (mappee, (DBTransaction)null, user);
    }

    public void mapAttributeDefinition_via_AttributeStringValueDO
         (AttributeDefinitionDO mappee, DBTransaction tx, User user)
      throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
    {
        AttributeStringValueDO relObj = null;
        try {
            // User-checked creation of the link row.
            relObj = AttributeStringValueDO.createVirgin(user);
        }
        catch (ObjectIdException oide)  {
            throw new DataObjectException(
              "org.veltaza.util.genericstore.data.AttributeStringValueDO.createVirgin failed", oide);
        }

        relObj.setATTRIBUTEDEFINITIONOID(mappee,user);
        relObj.setGENERICOBJECTOID(this,user);
        relObj.commit(tx);
    }

   public void unmapAttributeDefinition_via_AttributeStringValueDO
             (AttributeDefinitionDO mappee, User user)
     throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
   {
      unmapAttributeDefinition_via_AttributeStringValueDO(mappee, (DBTransaction)null, user);
   }

   public void unmapAttributeDefinition_via_AttributeStringValueDO
             (AttributeDefinitionDO mappee, DBTransaction tx, User user)
     throws DataObjectException, DatabaseManagerException, RefAssertionException, 
		java.sql.SQLException, DBRowUpdateException,
           QueryException, AccessException
   {
      AttributeStringValueQuery relQ = new AttributeStringValueQuery(user);
      relQ.setQueryGENERICOBJECTOID(this,user);
      relQ.setQueryATTRIBUTEDEFINITIONOID(mappee,user);
      // Uniqueness is enforced for the pair under the user's rights.
      relQ.requireUniqueInstance();

      AttributeStringValueDO relDO = null;
      try{
        relDO = relQ.getNextDO();
      }
      catch(NonUniqueQueryException nuqe){
        throw new DataObjectException(
                "Multiple mappings for "+this+" and "+mappee+" in org.veltaza.util.genericstore.data.AttributeStringValue table.");
      }

      // The link row is deleted with the user's rights in the given transaction.
      relDO.delete(tx,user);
   }


    //-------------------------------------------------------------------
    // COMMIT/DELETE
    //-------------------------------------------------------------------

     protected void okToCommit()
        throws RefAssertionException
    {
    }
    
    protected void okToDelete()
        throws RefAssertionException
    {
    }
    
    public void commit()
        throws SQLException,
               DatabaseManagerException,
               DataObjectException,
               RefAssertionException,
               DBRowUpdateException,
               QueryException

    {
        // One-shot commit: a fresh transaction is created, this object is saved into it, and the
        // transaction is committed and released. If save throws, the transaction is rolled back
        // and released.
        DBTransaction tx = DODS.getDatabaseManager().createTransaction();
        try {
            // save(tx) runs with fromCommit true, so the type-definition check and its cascade
            // apply.
            this.save(tx);
            tx.commit();
        } finally {
            // The transaction is released whether or not the commit succeeded.
            tx.release();
        }
    }

    public void save()
        throws SQLException,
               DatabaseManagerException,
               DataObjectException,
               RefAssertionException,
               DBRowUpdateException,
               QueryException

    {
        // Equivalent to save(true).
        this.save(true);
    }
    public void save(boolean fromCommit)
        throws SQLException,
               DatabaseManagerException,
               DataObjectException,
               RefAssertionException,
               DBRowUpdateException,
               QueryException

    {
        // Same pattern as commit(): a private transaction is committed on success, rolled back
        // otherwise, and released either way.
        DBTransaction tx = DODS.getDatabaseManager().createTransaction();
        try {
            // The fromCommit flag is passed on, so save(false) skips the type-definition check.
            this.save(tx, fromCommit);
            tx.commit();
        } finally {
            tx.release();
        }
    }



 
    public void commit(DBTransaction tx)
        throws SQLException,
               DatabaseManagerException,
               DataObjectException,
               RefAssertionException,
               DBRowUpdateException,
               QueryException

    {

        // A null transaction is passed on, so modifyDO creates, commits and releases its own.


        modifyDO(tx, false);
	// modifyDO runs first; the superclass save is then given the same transaction.
	super.save(tx);
    }

    public void save(DBTransaction tx)
        throws SQLException,
               DatabaseManagerException,
               DataObjectException,
               RefAssertionException,
               DBRowUpdateException,
               QueryException

    {
       // Defaults to fromCommit true, which enforces a non-null type definition.
       this.save(tx,true);
    }

    public void save(DBTransaction tx, boolean fromCommit)
        throws SQLException,
               DatabaseManagerException,
               DataObjectException,
               RefAssertionException,
               DBRowUpdateException,
               QueryException

    {



        // With fromCommit false, modifyDO skips the type-definition check and its cascading commit
        // and only queues this object.
        modifyDO(tx, false, fromCommit);
        super.save(tx);
    }

    public void delete()
        throws SQLException,
               DatabaseManagerException,
               DataObjectException,
               RefAssertionException,
               DBRowUpdateException,
               QueryException

    {
        // The delete cascade and the row removal all happen in one private transaction and are
        // committed together.
        DBTransaction tx = DODS.getDatabaseManager().createTransaction();
        try {
            this.delete(tx);
            tx.commit();
        } finally {
            tx.release();
        }
    }

    public void delete(DBTransaction tx)
        throws SQLException,
               DatabaseManagerException,
               DataObjectException,
               RefAssertionException,
               DBRowUpdateException,
               QueryException

    {


        // The superclass delete runs before the cascade. The aggregate rows and this row are then
        // queued by modifyDO on the same transaction.
        super.delete(tx);
        modifyDO(tx, true);
    }
    protected void okToCommitTYPEDEFINITIONOID(TypeDefinitionDO val)
       throws RefAssertionException
    {
    }

    protected void okToDeleteTYPEDEFINITIONOID(TypeDefinitionDO val)
       throws RefAssertionException
    {
    }
    
    // Cascades
    protected void modifyDO(DBTransaction tx, boolean delete)
        throws SQLException,
               DatabaseManagerException,
               DataObjectException,
               RefAssertionException,
               DBRowUpdateException,
               QueryException

    {
      // The two-argument form always counts as coming from a commit.
      modifyDO(tx, delete, true);
    }
  
    protected void modifyDO(DBTransaction tx, boolean delete, boolean fromCommit)
        throws SQLException,
               DatabaseManagerException,
               DataObjectException,
               RefAssertionException,
               DBRowUpdateException,
               QueryException

    {

        // myTx starts as the caller's transaction and is replaced only when none was given.
        DBTransaction myTx = tx;

        // Verify if OK to save:
        if(delete) {
            // The hooks run before any transaction work; both are empty here, so they never
            // refuse.
            this.okToDelete();
        } else {
            this.okToCommit();
        }

        boolean createTxFlag = false;

        try {

            // If no transaction was supplied create my own:
            if (null == myTx) {
                // createTxFlag records ownership. Only a transaction created here is committed,
                // rolled back and released by this method.
                myTx = DODS.getDatabaseManager().createTransaction();
                createTxFlag = true;
            } else if ( myTx.getDO( this ) != null ) {
               // A supplied transaction that already holds this object is left alone, so cascades
               // that come back to this object within one transaction stop instead of repeating
               // the work.
               return; // this DO is already part of the transaction
            }
            if (null == myTx) {
                // Guards against the database manager returning no transaction.
                throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
            }
        if (delete) 
        {
                   // On delete, every attribute-value row of each of the six kinds that refers to
                   // this object is deleted in the same transaction before this object is queued
                   // for deletion.
                   AttributeBoolValueDO[] aggregArr_0 = getAttributeBoolValueDOArray();
                   for (int ii=0; ii < aggregArr_0.length; ii++) 
                   {
                        aggregArr_0[ii].delete(myTx);
                   }
                   // Date value rows are deleted next, one by one, in the same transaction.
                   AttributeDateValueDO[] aggregArr_1 = getAttributeDateValueDOArray();
                   for (int ii=0; ii < aggregArr_1.length; ii++) 
                   {
                        aggregArr_1[ii].delete(myTx);
                   }
                   // Enum value rows follow.
                   AttributeEnumValueDO[] aggregArr_2 = getAttributeEnumValueDOArray();
                   for (int ii=0; ii < aggregArr_2.length; ii++) 
                   {
                        aggregArr_2[ii].delete(myTx);
                   }
                   // Number value rows follow.
                   AttributeNumberValueDO[] aggregArr_3 = getAttributeNumberValueDOArray();
                   for (int ii=0; ii < aggregArr_3.length; ii++) 
                   {
                        aggregArr_3[ii].delete(myTx);
                   }
                   // Object value rows follow.
                   AttributeObjectValueDO[] aggregArr_4 = getAttributeObjectValueDOArray();
                   for (int ii=0; ii < aggregArr_4.length; ii++) 
                   {
                        aggregArr_4[ii].delete(myTx);
                   }
                   // String value rows are deleted last, before this object itself is queued.
                   AttributeStringValueDO[] aggregArr_5 = getAttributeStringValueDOArray();
                   for (int ii=0; ii < aggregArr_5.length; ii++) 
                   {
                        aggregArr_5[ii].delete(myTx);
                   }
        }
        else if( fromCommit ){

         // Get my reference DO: TYPEDEFINITIONOID
       TypeDefinitionDO dataObj_0 = getTYPEDEFINITIONOID();

           // Reading the reference may lazily load this object's row. A null reference stops the
           // commit with a RefAssertionException that includes toString(). A loaded reference
           // passes its hook and is committed into the same transaction; an unloaded one is not
           // committed.
           if (null == dataObj_0) 
           {
                throw new RefAssertionException(
                    "Cannot commit GenericObjectDO ( "
                   + this.toString() + " ) because TYPEDEFINITIONOID is not allowed to be null."
                );
       }
       else if( dataObj_0.isLoaded() ) 
           {
            // Verify if OK to commit change:
             okToCommitTYPEDEFINITIONOID(dataObj_0);

             // It is OK but the object needs to be committed
             // before or after me:
             dataObj_0.commit(myTx);
       }
        }

            // A deleted object is queued for removal. Otherwise it is queued only if its struct
            // exists, so an object that was never loaded and arrives with fromCommit false is not
            // written.
            if( delete ) {
                myTx.delete(this);
            } else if( isLoaded() ) {
                myTx.insert(this);
            }

            // A caller-supplied transaction is never committed here; the caller commits it.
            if( createTxFlag ) { myTx.commit(); }
        }
 catch (SQLException e) 
{
     // Only SQLException is caught. Other exceptions propagate without the rollback below,
     // although the finally block still releases an owned transaction.
     StringBuffer errBuf = new StringBuffer("Failed to insert/update DO: ");
     errBuf.append(e.getMessage());
 
     if (createTxFlag) 
     {
         try 
         {
             // Rollback happens only for a transaction this method created.
             myTx.rollback();
         }
         catch (SQLException e2) 
         {
             // A failed rollback is put in front of the text, giving "Rollback failed: <rollback
             // message>", a newline, then "Failed to insert/update DO: <original message>".
             errBuf.insert(0,"\n");
             errBuf.insert(0,e2.getMessage());
             errBuf.insert(0,"Rollback failed: ");
         }
     }
     // The new SQLException carries only the text; the original cause is not attached.
     throw new SQLException(errBuf.toString());
 }
 finally 
 {
     if (createTxFlag) 
     {
         // Release is limited to owned transactions; the caller releases its own.
         myTx.release();
     }
 }
    }
}
