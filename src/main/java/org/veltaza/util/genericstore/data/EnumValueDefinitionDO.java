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
import java.util.Enumeration;
import java.util.Hashtable;

import org.enhydra.dods.DODS;
import org.veltaza.dods.access.AccessEvalException;
import org.veltaza.dods.access.AccessException;
import org.veltaza.dods.access.AccessRightException;
import org.veltaza.dods.access.User;
import org.veltaza.util.genericstore.GenericStoreDO;

/**
 *
 * This class represents a row of data in the database table
 * GENERICENUMVALUEDEFINITION.  It supports methods to commit
 * (insert/update), and delete its row of data in the database.
 *
 * Methods to query for other tables related to this DataObject are also
 * provided.
 *
 * This DataObject inherits from the GenericDO, which means that it has
 * a unique identifier OID (Object ID) assigned to it.
 *
 * @see com.lutris.dods.builder.generator.dataobject.GenericDO
 */

public class EnumValueDefinitionDO extends GenericStoreDO implements EnumValueDefinitionDOI, Serializable
{
  // FIELDS
  /**
   *
   * This field contains a single instance of the RDBTable class
   * representing the table GENERICENUMVALUEDEFINITION in the database.
   *
   * The RDBTable and RDBColumn
   * class instances are used to represent Relational Database Database
   * objects in a database independent manner.
   */
  public static final RDBTable table = new RDBTable("GENERICENUMVALUEDEFINITION");
    
  /**
   *
   * This is an RDBColumn representing the primary key column of
   * GENERICENUMVALUEDEFINITION.
   */
  public static final RDBColumn PrimaryKey = new RDBColumn(table, GenericDO.getPrimaryKeyName());
    
  /**
   *
   * Indicates if this table is really a view.
   */
  protected final static boolean isView = false;

  /**
   * 
   * Holds the column values of the row represented by this DataObject.
   *
   */
  private EnumValueDefinitionDataStruct data = null;
 
  /**
   * Cache for object instances, filled by refreshCache.
   */
  private static Hashtable cache;
  static {
    // A failed initial load is ignored here, so the cache may stay null; findCachedObjectByHandle
    // and getCacheContents both allow for that.
    try {
      refreshCache();
    }catch(Exception whocares) {}
  }


  /**
   * Non-null only while refreshCache runs, so addToCache can hand fresh rows to the instances
   * callers already hold.
   */
  private static Hashtable oldCache = null;
  
  /**
   *
   * This is an RDBColumn representing the GENERICENUMVALUEDEFINITION.ENUMTYPEDEFINITIONOID database
   * object, containing specific database information for the column.
   */
  public static final RDBColumn ENUMTYPEDEFINITIONOID = new RDBColumn(table, "ENUMTYPEDEFINITIONOID", true);
  
  /**
   *
   * This is an RDBColumn representing the GENERICENUMVALUEDEFINITION.BEGINSTATE database
   * object, containing specific database information for the column.
   */
  public static final RDBColumn BEGINSTATE = new RDBColumn(table, "BEGINSTATE", false);
  
  /**
   *
   * This is an RDBColumn representing the GENERICENUMVALUEDEFINITION.ENDSTATE database
   * object, containing specific database information for the column.
   */
  public static final RDBColumn ENDSTATE = new RDBColumn(table, "ENDSTATE", false);
  
  /**
   *
   * This is an RDBColumn representing the GENERICENUMVALUEDEFINITION.LONGNAME database
   * object, containing specific database information for the column.
   */
  public static final RDBColumn LONGNAME = new RDBColumn(table, "LONGNAME", true);
  
  /**
   *
   * The maximum length of a value in EnumValueDefinitionDO.LONGNAME
   */
    public static final int LONGNAME_MaxLength = 100;
  
  /**
   *
   * This is an RDBColumn representing the GENERICENUMVALUEDEFINITION.SHORTNAME database
   * object, containing specific database information for the column.
   */
  public static final RDBColumn SHORTNAME = new RDBColumn(table, "SHORTNAME", true);
  
  /**
   *
   * The maximum length of a value in EnumValueDefinitionDO.SHORTNAME
   */
    public static final int SHORTNAME_MaxLength = 12;
  
  /**
   *
   * This is an RDBColumn representing the GENERICENUMVALUEDEFINITION.KEYVALUE database
   * object, containing specific database information for the column.
   */
  public static final RDBColumn KEYVALUE = new RDBColumn(table, "KEYVALUE", true);
  
  /**
   *
   * The maximum length of a value in EnumValueDefinitionDO.KEYVALUE
   */
    public static final int KEYVALUE_MaxLength = 254;
  
  /**
   *
   * This is an RDBColumn representing the GENERICENUMVALUEDEFINITION.XMLNAME database
   * object, containing specific database information for the column.
   */
  public static final RDBColumn XMLNAME = new RDBColumn(table, "XMLNAME", true);
  
  /**
   *
   * The maximum length of a value in EnumValueDefinitionDO.XMLNAME
   */
    public static final int XMLNAME_MaxLength = 30;
  
  
  public String getTableName()
  {
    return "GENERICENUMVALUEDEFINITION";
  }

  /**
   * An unloaded object reports writable, because the flag lives in the data struct, which does not
   * exist yet.
   */
  public boolean isReadOnly()
  {
    if(null == data) {
      return false;
    }

    return data.readOnly;
  }
  // CONSTRUCTORS

  
  /**
   *
   * Use this constructor only when a virgin instance is needed.
   */
  protected EnumValueDefinitionDO(boolean isCreatedInMemory) throws ObjectIdException, DatabaseManagerException
  {
    super(isCreatedInMemory);
  }

  protected EnumValueDefinitionDO() throws ObjectIdException, DatabaseManagerException
  {
    this(false);
  }
    
    public boolean isLoaded(){
	return (null != data);
    }

     /**
     * Force the load of the data.
     */
    public void loadData() throws SQLException, ObjectIdException, DataObjectException {
      // The struct is created before the OID and persistence checks, so an object with no OID or
      // no stored row still counts as loaded, holding default values.
      if(null == data) {
        data = new EnumValueDefinitionDataStruct();
      }
      ObjectId id = getOId();
      if(null == id) {
        return;
      }

      if(!isPersistent())
        return;
      
      EnumValueDefinitionQuery query = new EnumValueDefinitionQuery();
      query.setQueryOId(id);
      query.requireUniqueInstance();
      query.hitDatabase();

      EnumValueDefinitionDO dobj;
      try {
        dobj = query.getNextDO();
        if(null == dobj) {
          throw new DataObjectException("EnumValueDefinitionDO DO not found for id="+id);
        }
        // The object takes over the queried object's data struct rather than a copy, so both see
        // later changes.
        makeIdentical(dobj);
        // Old and new version both start at the stored value, so the update's where clause matches
        // the row as it was read.
        setVersion(dobj.getVersion());
        setNewVersion(dobj.getVersion());
      }catch(NonUniqueQueryException nuqe) {
        throw new ObjectIdException("Duplicate ObjectId");
      }

      // If this handle is already cached, the cached instance gets this data. Any other holder of
      // that instance sees it too.
      addToCache(dobj);
    }

    /**
     * Loads lazily on first access, and only when the data struct is still null. Every load
     * failure becomes a DataObjectException carrying the OID.
     */
    protected void checkLoad() throws DataObjectException {
      if(null == data) {
        try {
          loadData();
        }catch(Exception e) {
          throw new DataObjectException("Unable to load data for EnumValueDefinitionDO id="+getOId()+", error = "+e.getMessage());
        }
      }
    }
  
  /**
   *
   * Creates an instance for the given object identifier.
   *
   * @param id
   * The object identifier.
   *
   */
  protected EnumValueDefinitionDO(ObjectId id) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
  {
    super(id);
  }

  /**
   * Clear the cache and repopulate it from the database. NO changes
   * to objects in the cache should be made while the refresh is in
   * progress.
   */
  public static void refreshCache() throws SQLException, DatabaseManagerException, 
						ObjectIdException, DataObjectException { 
    // The previous map is kept as the lookup source while the new map is filled, so existing
    // instances survive the refresh under the same handles.
    oldCache = cache;
    cache = new Hashtable();
    EnumValueDefinitionDO dobj;
    EnumValueDefinitionQuery query = new EnumValueDefinitionQuery();
    query.hitDatabase();
    try {
      while(null != (dobj = query.getNextDO())) {
	addToCache(dobj);
	// Every object filled by a refresh is marked read-only, including instances reused from the
	// previous cache.
	dobj.data.readOnly = true;
      }
    }catch(NonUniqueQueryException nuqe) {
      throw new ObjectIdException("Duplicate ObjectId");
    }finally {
      // Runs even when the query fails, so addToCache goes back to looking up the current cache.
      oldCache = null;
    }
  }

  /**
   * Add the specified object to the cache of loaded objects. If an object
   * with the same object identifier is already in the cache then the DO in
   * the cache will have its data updated but the returned object will be
   * the DO in the cache.
   */
  public synchronized static EnumValueDefinitionDO addToCache(EnumValueDefinitionDO dobj) {
    String handle;

    // An object without an OID cannot be keyed, so it is not cached and null is returned instead
    // of the object.
    try {
      handle = dobj.getHandle();
    }catch(DatabaseManagerException dme) {
      return null;
    }

    EnumValueDefinitionDO prevobj = null;
    if(null != oldCache)
      prevobj = (EnumValueDefinitionDO) oldCache.get(handle);
    else
      prevobj = (EnumValueDefinitionDO) cache.get(handle);
    // The first instance stored under a handle keeps its identity. It only receives the newer
    // data and version, and the caller should use the returned object.
    if(null != prevobj) {
      prevobj.data = dobj.data;
      prevobj.setVersion(dobj.getVersion());
      prevobj.setNewVersion(dobj.getVersion());
      dobj = prevobj;
    }
    cache.put(handle, dobj);
    return dobj;
  }
  

  /**
   * Returns null, not an empty enumeration, when the cache was never built.
   */
  public static Enumeration getCacheContents() {
    Enumeration e = null;
    Hashtable h = cache;
    if(null != h)
      e = h.elements();
    return e;
  }

  /**
   *
   * Creates a virgin instance. Only call this when creating
   * entirely new dataobjects in memory that will later be INSERTED.
   *
   * @return
   * A virgin EnumValueDefinitionDO instance.
   */
    public static EnumValueDefinitionDO createVirgin() throws DatabaseManagerException, 
							    ObjectIdException {
    return new EnumValueDefinitionDO();
  }

  /**
   * The access check comes before construction, so a refused user gets no object at all.
   */
  public static EnumValueDefinitionDO createVirgin(User user) throws DatabaseManagerException, 
							 ObjectIdException, 
							 AccessException {
    assertDOCreateAccess(user);
    return createVirgin();
  }

  public static void assertDOCreateAccess(User user) throws AccessException {
    if (!hasDOCreateAccess(user)) {
      throw new AccessRightException("No access !",
				     user, "Get", null, "org.veltaza.util.genericstore.data.EnumValueDefinitionDO", null, null, null, null, null);
    }
  }

  public static boolean hasDOCreateAccess(User user) throws AccessEvalException {
    return user.hasDOCreateAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO");
  }

  public GenericStoreDO createForExisting(BigDecimal bd) 
      throws SQLException,
	     ObjectIdException,
	     DataObjectException,
	     DatabaseManagerException {
    return createExisting(bd);
  }

  
  /**
   * Creates an object for an existing database instance
   * identified by the specified primary key value.
   *
   * @param val
   * The unique identifier for this dataobject.
   *
   * @return
   * An EnumValueDefinitionDO instance representing the specified DB row,
   * or null if the BigDecimal is null.
   * 
   */
  public static EnumValueDefinitionDO createExisting(BigDecimal val) throws SQLException, 
				ObjectIdException, 
				DataObjectException, 
				DatabaseManagerException {
    // A null key yields null and is not passed to ObjectId.
    if(null == val) {
      return null;
    }
    return createExisting(new ObjectId(val));
  }

  // with access check
  public static EnumValueDefinitionDO createExisting(BigDecimal val, User user) throws SQLException, 
								    ObjectIdException, 
								    DataObjectException, 
								    DatabaseManagerException,
								    AccessException {
    // The null check comes before the access check, so a null key returns null for any user.
    if(null == val) {
      return null;
    }
    EnumValueDefinitionDO res = createExisting(new ObjectId(val));
    res.assertDOGetAccess(user);
    return res;
  }

    public static boolean hasDOGetAccess(BigDecimal val, User user) throws AccessEvalException {
	EnumValueDefinitionDO dobj;
    	try {
	    dobj = createExisting(new ObjectId(val));
    	} catch (Exception e){
            throw new AccessEvalException("Error in hasDoGetAccess/createExisting !",
					  e, user, "Get", null, "org.veltaza.util.genericstore.data.EnumValueDefinitionDO", null, null, null, null, null);
    
    	};
	return user.hasDOGetAccess(dobj);
    }

  /**
   * Creates an object for an existing database instance
   * identified by the specified primary key string.
   *
   * @param val
   * The unique identifier for this dataobject.
   *
   * @return
   * An EnumValueDefinitionDO instance representing the specified DB row,
   * or null if it cannot be created.
   * 
   */
  public static EnumValueDefinitionDO createExisting(String val)  {
    // Any failure, including a key that is not a number, gives null, and the cause is dropped.
    EnumValueDefinitionDO result = null;
    try {
      result = createExisting(new BigDecimal(val));
    }catch(Exception e) {
      return null;
    }
    return result;
  }

  public static EnumValueDefinitionDO createExisting(String val, User user) throws AccessException {
    EnumValueDefinitionDO result = createExisting(val);
    // Access is only checked when an object was found. A null result passes through without a
    // check.
    if(null != result) {
      result.assertDOGetAccess(user);
    }
    return result;
  }

    public static boolean hasDOGetAccess(String val, User user) throws AccessEvalException {
	EnumValueDefinitionDO dobj;
    	try {
	    dobj = createExisting(val);
    	} catch (Exception e){
            throw new AccessEvalException("Error in hasDoGetAccess/createExisting !",
					  e, user, "Get", null, "org.veltaza.util.genericstore.data.EnumValueDefinitionDO", null, null, null, null, null);
    
    	};
	return user.hasDOGetAccess(dobj);
    }

  /**
   * Creates an object for an existing database instance
   * identified by the specified ObjectId.
   *
   * @param id
   * The unique identifier for this dataobject.
   *
   * @return
   * An EnumValueDefinitionDO instance representing the specified DB row,
   * or null if the ObjectId is null.
   * 
   */
  protected static EnumValueDefinitionDO createExisting(ObjectId id) throws SQLException, 
				ObjectIdException, 
				DataObjectException, 
				DatabaseManagerException {
    if(null == id) {
      return null;
    }
    EnumValueDefinitionDO inst = null;
    // A cached instance is returned as is, and it may be read-only after a refresh.
    inst = findCachedObjectByHandle(id.toString());
    if(null != inst) {
      return inst;
    }
    inst = new EnumValueDefinitionDO(id);
    // Must be marked persistent before loadData, which skips the query for objects that are not
    // persistent.
    inst.setPersistent(true);
    inst.loadData();
    // Values just read count as unchanged, so nothing is written until a setter changes them.
    inst.markClean();
    return inst;
  }

  /**
   * Creates an object for an existing database instance
   * identified by the specified ResultSet.
   *
   * @param rs
   *
   * @return
   * An EnumValueDefinitionDO instance representing the specified DB row,
   * or null if the ResultSet is null.
   * 
   */
  protected static EnumValueDefinitionDO createExisting(ResultSet rs) throws SQLException, 
				ObjectIdException, 
				DataObjectException, 
				DatabaseManagerException {
    if(null == rs) {
      return null;
    }
    EnumValueDefinitionDO inst = null;
    // We don't cache objects created this way
    inst = new EnumValueDefinitionDO(rs);
    return inst;
  }

  /**
   * Creates an object for an existing database instance
   * identified by the specified RDBRow.
   *
   * @param row
   *
   * @return
   * An EnumValueDefinitionDO instance representing the specified DB row,
   * or null if the RDBRow is null.
   * 
   */
  protected static EnumValueDefinitionDO createExisting(RDBRow row) throws SQLException, 
				ObjectIdException, 
				DataObjectException, 
				DatabaseManagerException {
    if(null == row) {
      return null;
    }
    EnumValueDefinitionDO dobj = null;
    try {
      // Any failure to read the key, including a missing column, is reported as a missing primary
      // key.
      dobj = createExisting(row.get(PrimaryKey));
    }catch(Exception e) {
      throw new DataObjectException("Cannot create EnumValueDefinitionDO, row does not contain EnumValueDefinitionDO primary key.");
    }
    return dobj;
  }

  /**
   * Creates an object for an existing database instance
   * identified by the specified value.
   *
   * @param val
   * The RDBColumnValue containing the primary key value.
   *
   * @return
   * An EnumValueDefinitionDO instance representing the specified DB row,
   * or null if the RDBColumnValue is null.
   * 
   */
  protected static EnumValueDefinitionDO createExisting(RDBColumnValue val) throws SQLException, 
				ObjectIdException, 
				DataObjectException, 
				DatabaseManagerException {
    if(null == val) {
      return null;
    }
    // Only the primary key column is accepted, so a value from a foreign key column cannot be
    // taken for this table's OID.
    if(!val.equals(PrimaryKey)) {
      throw new DataObjectException("Cannot create EnumValueDefinitionDO, RDBColumnValue is not EnumValueDefinitionDO.PrimaryKey.");
    }
    BigDecimal id;

    try {
      id = val.getBigDecimal();
    }catch(Exception e) {
      throw new DataObjectException("Cannot create EnumValueDefinitionDO, bad primary key.");
    }

    if(null == id) {
      return null;
    }

    return createExisting(id);
  }

   public static EnumValueDefinitionDO createCopy(EnumValueDefinitionDataStruct dataToCopy)
   throws DatabaseManagerException, ObjectIdException {
     // The copy gets a new OID, so committing it inserts a new row. The data struct is duplicated,
     // so later changes do not reach the source.
     EnumValueDefinitionDO copy = new EnumValueDefinitionDO();
     copy.data = dataToCopy.duplicate();
     return copy;
   }

  public static EnumValueDefinitionDO createCopy(EnumValueDefinitionDO itemToCopy)
    throws DatabaseManagerException, ObjectIdException {
    EnumValueDefinitionDO copy = new EnumValueDefinitionDO();
    // A source that was never loaded gives a copy with no data, which will load lazily through its
    // own new OID.
    if(null != itemToCopy.data) {
      copy.data = itemToCopy.data.duplicate();
    }
    return copy;
  }

  public static EnumValueDefinitionDO createCopy(EnumValueDefinitionDO itemToCopy, User user)
    throws DatabaseManagerException, ObjectIdException, AccessException {
    itemToCopy.assertDOCopyAccess(user);
    return createCopy(itemToCopy);
  }

  public void reload() {
    // Drops the loaded values. The next getter or setter queries the database again through
    // checkLoad.
    data = null;
  }

  /*
   * Returns a handle to this object.
   */
  public String getHandle() throws DatabaseManagerException {
    // The handle is the OID's string form. It is the cache key and the basis for the ownership
    // checks in the remove methods.
    ObjectId id = getOId();
    if(null == id) throw new DatabaseManagerException("ID not set");
    return id.toString();
  }

  /* 
   * Checks whether the given handle matches this object.
   */
  public boolean hasMatchingHandle(String handle) {
    ObjectId id = getOId();
    if(null == id) return false;
    return id.toString().equals(handle);
  }

  public static EnumValueDefinitionDO findCachedObjectByHandle(String handle) {
    if(null == handle) return null;
    if(null == cache) return null;
    return (EnumValueDefinitionDO) cache.get(handle);
  }

  public static EnumValueDefinitionDO findCachedObjectByHandle(String handle, User user) 
    throws AccessException {
    EnumValueDefinitionDO dobj = findCachedObjectByHandle(handle);
    if(dobj != null) {
      dobj.assertDOGetAccess(user);
    }
    return dobj;
  }

  /**
   * The data struct is shared, not duplicated.
   */
  protected void makeIdentical(EnumValueDefinitionDO dobj) {
    super.makeIdentical(dobj);
    data = dobj.data;
  }

  public void makeReadOnly() {
    if(null != data) {
      data.readOnly = true;
    }    
  }
  
  public void makeReadWrite() {
    if(null != data) {
      data.readOnly = false;
    }    
  }

  // Attribute member: ENUMTYPEDEFINITIONOID

    public EnumTypeDefinitionDO getENUMTYPEDEFINITIONOID() throws DataObjectException {
	checkLoad();
	return data.ENUMTYPEDEFINITIONOID;
    }

    public EnumTypeDefinitionDO getENUMTYPEDEFINITIONOID(User user) throws DataObjectException, 
								  AccessException {
	assertDOGetAttrENUMTYPEDEFINITIONOIDAccess(user);
	EnumTypeDefinitionDO result = getENUMTYPEDEFINITIONOID();
	assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:ENUMTYPEDEFINITIONOID", result, user);
	return result;
    }

    public  void assertDOGetAttrENUMTYPEDEFINITIONOIDAccess(User user) throws AccessException {
	if(!hasDOGetAttrENUMTYPEDEFINITIONOIDAccess(user)){
	    throw new AccessRightException("No access",
		user, "GetAttr", this, null, "ENUMTYPEDEFINITIONOID", null, null, "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", null);
	}
    }

    public  boolean hasDOGetAttrENUMTYPEDEFINITIONOIDAccess(User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetAttrENUMTYPEDEFINITIONOIDAccess/checkLoad !",
	    e, user, "GetAttr", this, null, "ENUMTYPEDEFINITIONOID", null, null, "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", null);
	};
        return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:ENUMTYPEDEFINITIONOID", data.ENUMTYPEDEFINITIONOID, user);
    }
 
    public boolean hasDOGetDOValueENUMTYPEDEFINITIONOIDAccess(User user) throws AccessEvalException {
	EnumTypeDefinitionDO dobj;
	try {
	    dobj = getENUMTYPEDEFINITIONOID();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetDOValueENUMTYPEDEFINITIONOIDAccess/getENUMTYPEDEFINITIONOID !",
	    e, user, "GetAttr", this, null, "ENUMTYPEDEFINITIONOID", null, null, "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", null);

	};
	return hasDOGetDOValueAccess(dobj, user);
    }

    public void setENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO val) throws DataObjectException {
	checkLoad();
	  // markNewValue records whether the value changed, which drives the dirty state used at
	  // commit.
	  data.ENUMTYPEDEFINITIONOID = (EnumTypeDefinitionDO)
	    markNewValue(data.ENUMTYPEDEFINITIONOID, val);
    }

    public void setENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO val, User user) throws DataObjectException, 
											  AccessException {
	assertDOSetAttrENUMTYPEDEFINITIONOIDAccess(val, user);
	setENUMTYPEDEFINITIONOID(val);
    }

    public  void assertDOSetAttrENUMTYPEDEFINITIONOIDAccess(EnumTypeDefinitionDO val, User user) throws AccessException {
	if(!hasDOSetAttrENUMTYPEDEFINITIONOIDAccess(val, user)){
	    throw new AccessRightException("No access",
		user, "SetAttr", this, null, "ENUMTYPEDEFINITIONOID", null, null, "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", null);
	}
    }

    public boolean hasDOSetAttrENUMTYPEDEFINITIONOIDAccess(EnumTypeDefinitionDO val, User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOSetAttrENUMTYPEDEFINITIONOIDAccess/checkLoad !",
	    e, user, "SetAttr", this, null, "ENUMTYPEDEFINITIONOID", null, null, "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", null);
	};
        return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:ENUMTYPEDEFINITIONOID", data.ENUMTYPEDEFINITIONOID, val, user);
    }
 
  // Attribute member: BEGINSTATE

    public boolean getBEGINSTATE() throws DataObjectException {
	checkLoad();
	return data.BEGINSTATE;
    }

    public boolean getBEGINSTATE(User user) throws DataObjectException, 
				AccessException {
	assertDOGetAttrBEGINSTATEAccess(user);
	boolean result = getBEGINSTATE();
	assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:BEGINSTATE", result, user);
	return result;
    }

    public  void assertDOGetAttrBEGINSTATEAccess(User user) throws AccessException {
	if(!hasDOGetAttrBEGINSTATEAccess(user)){
	    throw new AccessRightException("No access",
		user, "GetAttr", this, null, "BEGINSTATE", null, null, "boolean", null);
	}
    }

    public  boolean hasDOGetAttrBEGINSTATEAccess(User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetAttrBEGINSTATEAccess/checkLoad !",
	    e, user, "GetAttr", this, null, "BEGINSTATE", null, null, "boolean", null);
	};
        return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:BEGINSTATE", data.BEGINSTATE, user);
    }
 
    public boolean hasDOGetDOValueBEGINSTATEAccess(User user) throws AccessEvalException {
	boolean dobj;
	try {
	    dobj = getBEGINSTATE();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetDOValueBEGINSTATEAccess/getBEGINSTATE !",
	    e, user, "GetAttr", this, null, "BEGINSTATE", null, null, "boolean", null);

	};
	return hasDOGetDOValueAccess(dobj, user);
    }

    public void setBEGINSTATE(boolean val) throws DataObjectException {
	checkLoad();
	  data.BEGINSTATE =
	    markNewValue(data.BEGINSTATE, val);
    }

    public void setBEGINSTATE(boolean val, User user) throws DataObjectException, 
					 AccessException {
	assertDOSetAttrBEGINSTATEAccess(val, user);
	setBEGINSTATE(val);
    }

    public  void assertDOSetAttrBEGINSTATEAccess(boolean val, User user) throws AccessException {
	if(!hasDOSetAttrBEGINSTATEAccess(val, user)){
	    throw new AccessRightException("No access",
		user, "SetAttr", this, null, "BEGINSTATE", null, null, "boolean", null);
	}
    }

    public boolean hasDOSetAttrBEGINSTATEAccess(boolean val, User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOSetAttrBEGINSTATEAccess/checkLoad !",
	    e, user, "SetAttr", this, null, "BEGINSTATE", null, null, "boolean", null);
	};
        return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:BEGINSTATE", data.BEGINSTATE, val, user);
    }
 
  // Attribute member: ENDSTATE

    public boolean getENDSTATE() throws DataObjectException {
	checkLoad();
	return data.ENDSTATE;
    }

    public boolean getENDSTATE(User user) throws DataObjectException, 
				AccessException {
	assertDOGetAttrENDSTATEAccess(user);
	boolean result = getENDSTATE();
	assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:ENDSTATE", result, user);
	return result;
    }

    public  void assertDOGetAttrENDSTATEAccess(User user) throws AccessException {
	if(!hasDOGetAttrENDSTATEAccess(user)){
	    throw new AccessRightException("No access",
		user, "GetAttr", this, null, "ENDSTATE", null, null, "boolean", null);
	}
    }

    public  boolean hasDOGetAttrENDSTATEAccess(User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetAttrENDSTATEAccess/checkLoad !",
	    e, user, "GetAttr", this, null, "ENDSTATE", null, null, "boolean", null);
	};
        return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:ENDSTATE", data.ENDSTATE, user);
    }
 
    public boolean hasDOGetDOValueENDSTATEAccess(User user) throws AccessEvalException {
	boolean dobj;
	try {
	    dobj = getENDSTATE();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetDOValueENDSTATEAccess/getENDSTATE !",
	    e, user, "GetAttr", this, null, "ENDSTATE", null, null, "boolean", null);

	};
	return hasDOGetDOValueAccess(dobj, user);
    }

    public void setENDSTATE(boolean val) throws DataObjectException {
	checkLoad();
	  data.ENDSTATE =
	    markNewValue(data.ENDSTATE, val);
    }

    public void setENDSTATE(boolean val, User user) throws DataObjectException, 
					 AccessException {
	assertDOSetAttrENDSTATEAccess(val, user);
	setENDSTATE(val);
    }

    public  void assertDOSetAttrENDSTATEAccess(boolean val, User user) throws AccessException {
	if(!hasDOSetAttrENDSTATEAccess(val, user)){
	    throw new AccessRightException("No access",
		user, "SetAttr", this, null, "ENDSTATE", null, null, "boolean", null);
	}
    }

    public boolean hasDOSetAttrENDSTATEAccess(boolean val, User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOSetAttrENDSTATEAccess/checkLoad !",
	    e, user, "SetAttr", this, null, "ENDSTATE", null, null, "boolean", null);
	};
        return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:ENDSTATE", data.ENDSTATE, val, user);
    }
 
  // Attribute member: LONGNAME

    public String getLONGNAME() throws DataObjectException {
	checkLoad();
	return data.LONGNAME;
    }

    public String getLONGNAME(User user) throws DataObjectException, 
				AccessException {
	assertDOGetAttrLONGNAMEAccess(user);
	String result = getLONGNAME();
	assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:LONGNAME", result, user);
	return result;
    }

    public  void assertDOGetAttrLONGNAMEAccess(User user) throws AccessException {
	if(!hasDOGetAttrLONGNAMEAccess(user)){
	    throw new AccessRightException("No access",
		user, "GetAttr", this, null, "LONGNAME", null, null, "String", null);
	}
    }

    public  boolean hasDOGetAttrLONGNAMEAccess(User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetAttrLONGNAMEAccess/checkLoad !",
	    e, user, "GetAttr", this, null, "LONGNAME", null, null, "String", null);
	};
        return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:LONGNAME", data.LONGNAME, user);
    }
 
    public boolean hasDOGetDOValueLONGNAMEAccess(User user) throws AccessEvalException {
	String dobj;
	try {
	    dobj = getLONGNAME();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetDOValueLONGNAMEAccess/getLONGNAME !",
	    e, user, "GetAttr", this, null, "LONGNAME", null, null, "String", null);

	};
	return hasDOGetDOValueAccess(dobj, user);
    }

    public void setLONGNAME(String val) throws DataObjectException {
	checkLoad();
	  data.LONGNAME =
	    markNewValue(data.LONGNAME, val, 0, 100, false);
    }

    public void setLONGNAME(String val, User user) throws DataObjectException, 
					 AccessException {
	assertDOSetAttrLONGNAMEAccess(val, user);
	setLONGNAME(val);
    }

    public  void assertDOSetAttrLONGNAMEAccess(String val, User user) throws AccessException {
	if(!hasDOSetAttrLONGNAMEAccess(val, user)){
	    throw new AccessRightException("No access",
		user, "SetAttr", this, null, "LONGNAME", null, null, "String", null);
	}
    }

    public boolean hasDOSetAttrLONGNAMEAccess(String val, User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOSetAttrLONGNAMEAccess/checkLoad !",
	    e, user, "SetAttr", this, null, "LONGNAME", null, null, "String", null);
	};
        return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:LONGNAME", data.LONGNAME, val, user);
    }
 
  // Attribute member: SHORTNAME

    public String getSHORTNAME() throws DataObjectException {
	checkLoad();
	return data.SHORTNAME;
    }

    public String getSHORTNAME(User user) throws DataObjectException, 
				AccessException {
	assertDOGetAttrSHORTNAMEAccess(user);
	String result = getSHORTNAME();
	assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:SHORTNAME", result, user);
	return result;
    }

    public  void assertDOGetAttrSHORTNAMEAccess(User user) throws AccessException {
	if(!hasDOGetAttrSHORTNAMEAccess(user)){
	    throw new AccessRightException("No access",
		user, "GetAttr", this, null, "SHORTNAME", null, null, "String", null);
	}
    }

    public  boolean hasDOGetAttrSHORTNAMEAccess(User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetAttrSHORTNAMEAccess/checkLoad !",
	    e, user, "GetAttr", this, null, "SHORTNAME", null, null, "String", null);
	};
        return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:SHORTNAME", data.SHORTNAME, user);
    }
 
    public boolean hasDOGetDOValueSHORTNAMEAccess(User user) throws AccessEvalException {
	String dobj;
	try {
	    dobj = getSHORTNAME();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetDOValueSHORTNAMEAccess/getSHORTNAME !",
	    e, user, "GetAttr", this, null, "SHORTNAME", null, null, "String", null);

	};
	return hasDOGetDOValueAccess(dobj, user);
    }

    public void setSHORTNAME(String val) throws DataObjectException {
	checkLoad();
	  data.SHORTNAME =
	    markNewValue(data.SHORTNAME, val, 0, 12, false);
    }

    public void setSHORTNAME(String val, User user) throws DataObjectException, 
					 AccessException {
	assertDOSetAttrSHORTNAMEAccess(val, user);
	setSHORTNAME(val);
    }

    public  void assertDOSetAttrSHORTNAMEAccess(String val, User user) throws AccessException {
	if(!hasDOSetAttrSHORTNAMEAccess(val, user)){
	    throw new AccessRightException("No access",
		user, "SetAttr", this, null, "SHORTNAME", null, null, "String", null);
	}
    }

    public boolean hasDOSetAttrSHORTNAMEAccess(String val, User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOSetAttrSHORTNAMEAccess/checkLoad !",
	    e, user, "SetAttr", this, null, "SHORTNAME", null, null, "String", null);
	};
        return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:SHORTNAME", data.SHORTNAME, val, user);
    }
 
  // Attribute member: KEYVALUE

    public String getKEYVALUE() throws DataObjectException {
	checkLoad();
	return data.KEYVALUE;
    }

    public String getKEYVALUE(User user) throws DataObjectException, 
				AccessException {
	assertDOGetAttrKEYVALUEAccess(user);
	String result = getKEYVALUE();
	assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:KEYVALUE", result, user);
	return result;
    }

    public  void assertDOGetAttrKEYVALUEAccess(User user) throws AccessException {
	if(!hasDOGetAttrKEYVALUEAccess(user)){
	    throw new AccessRightException("No access",
		user, "GetAttr", this, null, "KEYVALUE", null, null, "String", null);
	}
    }

    public  boolean hasDOGetAttrKEYVALUEAccess(User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetAttrKEYVALUEAccess/checkLoad !",
	    e, user, "GetAttr", this, null, "KEYVALUE", null, null, "String", null);
	};
        return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:KEYVALUE", data.KEYVALUE, user);
    }
 
    public boolean hasDOGetDOValueKEYVALUEAccess(User user) throws AccessEvalException {
	String dobj;
	try {
	    dobj = getKEYVALUE();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetDOValueKEYVALUEAccess/getKEYVALUE !",
	    e, user, "GetAttr", this, null, "KEYVALUE", null, null, "String", null);

	};
	return hasDOGetDOValueAccess(dobj, user);
    }

    public void setKEYVALUE(String val) throws DataObjectException {
	checkLoad();
	  data.KEYVALUE =
	    markNewValue(data.KEYVALUE, val, 0, 254, false);
    }

    public void setKEYVALUE(String val, User user) throws DataObjectException, 
					 AccessException {
	assertDOSetAttrKEYVALUEAccess(val, user);
	setKEYVALUE(val);
    }

    public  void assertDOSetAttrKEYVALUEAccess(String val, User user) throws AccessException {
	if(!hasDOSetAttrKEYVALUEAccess(val, user)){
	    throw new AccessRightException("No access",
		user, "SetAttr", this, null, "KEYVALUE", null, null, "String", null);
	}
    }

    public boolean hasDOSetAttrKEYVALUEAccess(String val, User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOSetAttrKEYVALUEAccess/checkLoad !",
	    e, user, "SetAttr", this, null, "KEYVALUE", null, null, "String", null);
	};
        return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:KEYVALUE", data.KEYVALUE, val, user);
    }
 
  // Attribute member: XMLNAME

    public String getXMLNAME() throws DataObjectException {
	checkLoad();
	return data.XMLNAME;
    }

    public String getXMLNAME(User user) throws DataObjectException, 
				AccessException {
	assertDOGetAttrXMLNAMEAccess(user);
	String result = getXMLNAME();
	assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:XMLNAME", result, user);
	return result;
    }

    public  void assertDOGetAttrXMLNAMEAccess(User user) throws AccessException {
	if(!hasDOGetAttrXMLNAMEAccess(user)){
	    throw new AccessRightException("No access",
		user, "GetAttr", this, null, "XMLNAME", null, null, "String", null);
	}
    }

    public  boolean hasDOGetAttrXMLNAMEAccess(User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetAttrXMLNAMEAccess/checkLoad !",
	    e, user, "GetAttr", this, null, "XMLNAME", null, null, "String", null);
	};
        return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:XMLNAME", data.XMLNAME, user);
    }
 
    public boolean hasDOGetDOValueXMLNAMEAccess(User user) throws AccessEvalException {
	String dobj;
	try {
	    dobj = getXMLNAME();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetDOValueXMLNAMEAccess/getXMLNAME !",
	    e, user, "GetAttr", this, null, "XMLNAME", null, null, "String", null);

	};
	return hasDOGetDOValueAccess(dobj, user);
    }

    public void setXMLNAME(String val) throws DataObjectException {
	checkLoad();
	  data.XMLNAME =
	    markNewValue(data.XMLNAME, val, 0, 30, false);
    }

    public void setXMLNAME(String val, User user) throws DataObjectException, 
					 AccessException {
	assertDOSetAttrXMLNAMEAccess(val, user);
	setXMLNAME(val);
    }

    public  void assertDOSetAttrXMLNAMEAccess(String val, User user) throws AccessException {
	if(!hasDOSetAttrXMLNAMEAccess(val, user)){
	    throw new AccessRightException("No access",
		user, "SetAttr", this, null, "XMLNAME", null, null, "String", null);
	}
    }

    public boolean hasDOSetAttrXMLNAMEAccess(String val, User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOSetAttrXMLNAMEAccess/checkLoad !",
	    e, user, "SetAttr", this, null, "XMLNAME", null, null, "String", null);
	};
        return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO:XMLNAME", data.XMLNAME, val, user);
    }
 
  /**
   * Creates an instance initialized from the current row of the given ResultSet.
   *
   * @param rs
   * A resultset set at the appropriate row.  The values are extracted
   * into the various instance variables.
   *
   */
  protected EnumValueDefinitionDO(ResultSet rs) throws SQLException,
    ObjectIdException, DataObjectException, DatabaseManagerException
  {
    super(rs);
    initFromResultSet(rs);
  }

  private void initFromResultSet(ResultSet rs)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

    // A fresh struct is needed first so the setters below skip checkLoad's database query.
    data = new EnumValueDefinitionDataStruct();

    // A null foreign key gives a null reference, because createExisting(BigDecimal) returns null
    // for null.
    setENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO.createExisting(rs.getBigDecimal("ENUMTYPEDEFINITIONOID")));
     
    setBEGINSTATE(rs.getBoolean("BEGINSTATE"));
     
    setENDSTATE(rs.getBoolean("ENDSTATE"));
     
    setLONGNAME(rs.getString("LONGNAME"));
     
    setSHORTNAME(rs.getString("SHORTNAME"));
     
    setKEYVALUE(rs.getString("KEYVALUE"));
     
    setXMLNAME(rs.getString("XMLNAME"));

    // The setters marked every column as changed. This resets that, because the values match the
    // row.
    markClean();

  }
  

  // INSERT/UPDATE/DELETE METHODS
 
  private int param[];



  /**
   * Creates a PreparedStatement for inserting a row based on
   * the column/attribute member of this object.
   *
   * @param connection
   * The connection through which the preparedStatement is created.

   * @return
   * The prepared statement created.
   *
   * @exception SQLException
   * SQLException may be thrown by numerous JDBC calls in this method.
   * 
   */
  public PreparedStatement getInsertStatement(DBConnection connection) throws SQLException
  {
  
  
    // The column list order must match the order of the setPrepStmtParam calls below. Nine columns
    // give nine placeholders.
    PreparedStatement preparedStatement = 
	connection.prepareStatement("insert into GENERICENUMVALUEDEFINITION ( " +
	"ENUMTYPEDEFINITIONOID, " + 
	"BEGINSTATE, " + 
	"ENDSTATE, " + 
	"LONGNAME, " + 
	"SHORTNAME, " + 
	"KEYVALUE, " + 
	"XMLNAME, " +
 CoreDO.getOIdColumnName() +
 ", " +
 CoreDO.getVersionColumnName() +
 " ) values ( ?, ?, ?, ?, ?, ?, ?, ?, ? )");

   	// A one-element array is used as a shared cursor. Each setPrepStmtParam call binds at param[0]
   	// and advances it, starting at index 1.
   	this.param = new int[1];
   	this.param[0] = 1;
  
    try {
 
        setPrepStmtParam_DO(preparedStatement, param, getENUMTYPEDEFINITIONOID());
        setPrepStmtParam_boolean(preparedStatement, param, getBEGINSTATE());
        setPrepStmtParam_boolean(preparedStatement, param, getENDSTATE());
        setPrepStmtParam_String(preparedStatement, param, getLONGNAME());
        setPrepStmtParam_String(preparedStatement, param, getSHORTNAME());
        setPrepStmtParam_String(preparedStatement, param, getKEYVALUE());
        setPrepStmtParam_String(preparedStatement, param, getXMLNAME());
    // OID and version columns
    setPrepStmtParam_BigDecimal(preparedStatement, param, getOId().toBigDecimal());
    // An insert stores the new version, so the first update's where clause compares against this
    // value.
    setPrepStmtParam_int(preparedStatement, param, getNewVersion());

        return preparedStatement;

    }
    catch (Exception e) {

  
    throw new SQLException("Data Object error: " + e.getMessage());

    }

  }

  /**
   * Creates a PreparedStatement for updating a row based on
   * the column/attribute member of this object.
   *
   * @param connection
   * The connection through which the preparedStatement is created.

   * @return
   * The prepared statement created.
   *
   * @exception SQLException
   * SQLException may be thrown by numerous JDBC calls in this method.
   * 
   */
  public PreparedStatement getUpdateStatement(DBConnection connection) throws SQLException
  {
  
  
    // The version is set first and checked again in the where clause. The row is only changed if
    // nobody moved its version since this object read it.
    PreparedStatement preparedStatement = 
	connection.prepareStatement("update GENERICENUMVALUEDEFINITION set " +
    CoreDO.getVersionColumnName() +
    " = ?, " +
    "ENUMTYPEDEFINITIONOID = ?, " + 
    "BEGINSTATE = ?, " + 
    "ENDSTATE = ?, " + 
    "LONGNAME = ?, " + 
    "SHORTNAME = ?, " + 
    "KEYVALUE = ?, " + 
    "XMLNAME = ? " +
	    "where " +
    CoreDO.getOIdColumnName() +
    " = ? and " +
    CoreDO.getVersionColumnName() +
    " = ?");

   	this.param = new int[1];
   	this.param[0] = 1;
  
    try {

        // The bind order follows the SQL text: new version, the seven columns, then OID and the
        // old version for the where clause.
        setPrepStmtParam_int(preparedStatement, param, getNewVersion());
        setPrepStmtParam_DO(preparedStatement, param, getENUMTYPEDEFINITIONOID());
        setPrepStmtParam_boolean(preparedStatement, param, getBEGINSTATE());
        setPrepStmtParam_boolean(preparedStatement, param, getENDSTATE());
        setPrepStmtParam_String(preparedStatement, param, getLONGNAME());
        setPrepStmtParam_String(preparedStatement, param, getSHORTNAME());
        setPrepStmtParam_String(preparedStatement, param, getKEYVALUE());
        setPrepStmtParam_String(preparedStatement, param, getXMLNAME());
    // OID and version columns
    setPrepStmtParam_BigDecimal(preparedStatement, param, getOId().toBigDecimal());
    // The old version is used here, not the new one. Swapping them would make the where clause
    // match nothing.
    setPrepStmtParam_int(preparedStatement, param, getVersion());

      return preparedStatement;

    }
    catch (Exception e) {
  
      throw new SQLException("Data Object error: " + e.getMessage());
    }
      
  }

  /**
   * Creates a PreparedStatement for deleting a row based on
   * the values of this Data Object.
   *
   * @param connection
   * The connection through which the preparedStatement is created.

   * @return
   * The prepared statement created.
   *
   * @exception SQLException
   * SQLException may be thrown by numerous JDBC calls in this method.
   * 
   */
  public PreparedStatement getDeleteStatement(DBConnection connection) throws SQLException
  {
  
    // The object leaves the cache as soon as the statement is built, before the delete runs.
    cache.remove(this.getOId().toString());

  
    PreparedStatement preparedStatement = 
	connection.prepareStatement("delete from GENERICENUMVALUEDEFINITION " +
	"\nwhere " +
CoreDO.getOIdColumnName() +
" = ?");

    preparedStatement.setBigDecimal(1,this.getOId().toBigDecimal());

    return preparedStatement;

  }
  
  public String toString()
  {
    // Level 1 indents by one ". ". Nested references use deeper levels, so level 3 prints ". . .
    // ".
    return this.toString(1);
  }
  
  public String toString(int recursiveLevel)
  {
    String mycr = "";
    for (int i=0; i<recursiveLevel; i++) {
      mycr = mycr + ". ";
    }
     
    String myString = mycr + "EnumValueDefinitionDO:";
    ObjectId myOID = this.getOId();
    String myOIDString = "virgin";
    if (null != myOID) {
      myOIDString = myOID.toString();
    }
    myString += " OID=" + myOIDString;
    if (null != data) {
    myString += "\n" + mycr + "ENUMTYPEDEFINITIONOID=" + 
    	       (null 	== data.ENUMTYPEDEFINITIONOID ? null : data.ENUMTYPEDEFINITIONOID.toString(recursiveLevel + 1))
        	           ;
    myString += "\n" + mycr + "BEGINSTATE=" + data.BEGINSTATE
        	;
    myString += "\n" + mycr + "ENDSTATE=" + data.ENDSTATE
        	;
    myString += "\n" + mycr + "LONGNAME=" + data.LONGNAME
        	;
    myString += "\n" + mycr + "SHORTNAME=" + data.SHORTNAME
        	;
    myString += "\n" + mycr + "KEYVALUE=" + data.KEYVALUE
        	;
    myString += "\n" + mycr + "XMLNAME=" + data.XMLNAME
        ;
    }
    return myString + "\n" + mycr + "SUPER=" + super.toString(recursiveLevel);
  }
  
  
  
    public AttributeEnumValueDO[] getAttributeEnumValueDOArray()
    throws DataObjectException, QueryException {

    AttributeEnumValueDO objarr[] = null;

    try {

      AttributeEnumValueQuery query = new AttributeEnumValueQuery();
      query.setQueryENUMVALUEDEFINITIONOID(this);
      objarr = query.getDOArray();
    
    }
    catch (NonUniqueQueryException nuqe) {
    
      throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");

    }
    finally {

     // The finally block turns a null result into an empty array, so callers may loop without a
     // null check.
     if (null == objarr) {
        objarr = new AttributeEnumValueDO[0];
     }

    }

    return objarr;

  }

    public AttributeEnumValueDO getAttributeEnumValueDO()
    throws DataObjectException, QueryException, NonUniqueQueryException {

    AttributeEnumValueQuery query = new AttributeEnumValueQuery();
    query.setQueryENUMVALUEDEFINITIONOID(this);
    query.requireUniqueInstance();
    return query.getNextDO();

  }
  
  
    public void addAttributeEnumValueDO(AttributeEnumValueDO objectToAdd)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException {

       // A null transaction leaves the choice of transaction to the child's commit.
       addAttributeEnumValueDO(objectToAdd, (DBTransaction) null);

  }

  public void addAttributeEnumValueDO(AttributeEnumValueDO objectToAdd, 
				      DBTransaction transaction)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException {

      objectToAdd.setENUMVALUEDEFINITIONOID(this);

      objectToAdd.commit(transaction);

  }
  
    public void removeAttributeEnumValueDO(AttributeEnumValueDO objectToRemove)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException {

       removeAttributeEnumValueDO(objectToRemove, (DBTransaction) null);

  }

  public void removeAttributeEnumValueDO(AttributeEnumValueDO objectToRemove, DBTransaction transaction)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException {

    // Only a child whose reference points to this object, compared by OID string, is deleted. Any
    // other child is rejected with an exception.
    String key1 = objectToRemove.getENUMVALUEDEFINITIONOID().getHandle();
    String key2 = this.getHandle();

    if ((null != key1) && (null != key2) && 
		    (key1.equals(key2))) {

      objectToRemove.delete(transaction);

    }
    else {

      throw new DataObjectException("Object " + objectToRemove + " does not refer to object " + this +
      ", cannot be removed this way.");

    }

  }
  
  
    public AttributeEnumValueDO[] getAttributeEnumValueDOArray(User user)
    throws DataObjectException, QueryException, AccessException {

    AttributeEnumValueDO objarr[] = null;

    try {

      AttributeEnumValueQuery query = new AttributeEnumValueQuery(user);
      query.setQueryENUMVALUEDEFINITIONOID(this, user);
      objarr = query.getDOArray();
    
    }
    catch (NonUniqueQueryException nuqe) {
    
      throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");

    }
    finally {

     if (null == objarr) {
        objarr = new AttributeEnumValueDO[0];
     }

    }

    return objarr;

  }

    public AttributeEnumValueDO getAttributeEnumValueDO(User user)
    throws DataObjectException, QueryException, NonUniqueQueryException, AccessException {

    AttributeEnumValueQuery query = new AttributeEnumValueQuery(user);
    query.setQueryENUMVALUEDEFINITIONOID(this, user);
    query.requireUniqueInstance();
    return query.getNextDO();

  }
  
  
    public void addAttributeEnumValueDO(AttributeEnumValueDO objectToAdd, User user)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException, AccessException {

       addAttributeEnumValueDO(objectToAdd, (DBTransaction) null, user);

  }

  public void addAttributeEnumValueDO(AttributeEnumValueDO objectToAdd, 
				      DBTransaction transaction, User user)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException, AccessException {

      objectToAdd.setENUMVALUEDEFINITIONOID(this, user);

      objectToAdd.commit(transaction);

  }
  
    public void removeAttributeEnumValueDO(AttributeEnumValueDO objectToRemove, User user)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException, AccessException {

       removeAttributeEnumValueDO(objectToRemove, (DBTransaction) null, user);

  }

  public void removeAttributeEnumValueDO(AttributeEnumValueDO objectToRemove, DBTransaction transaction, User user)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException, AccessException {

    String key1 = objectToRemove.getENUMVALUEDEFINITIONOID(user).getHandle(user);
    String key2 = this.getHandle(user);

    if ((null != key1) && (null != key2) && 
		    (key1.equals(key2))) {

      objectToRemove.delete(transaction, user);

    }
    else {

      throw new DataObjectException("Object " + objectToRemove + " does not refer to object " + this +
      ", cannot be removed this way.");

    }

  }
  
  
    public int getAttributeEnumValueDOArrayCount()
    throws DataObjectException, QueryException, NonUniqueQueryException,
    SQLException, DatabaseManagerException  {

    int count = 0;

    // Counts through the query rather than loading the objects. The local count variable is not
    // used.
    AttributeEnumValueQuery query = new AttributeEnumValueQuery();;
    query.setQueryENUMVALUEDEFINITIONOID(this);
    return query.getCount();
  
  }
  
        public int getAttributeEnumValueDOArrayCount(User user)
    throws DataObjectException, QueryException, NonUniqueQueryException,
    SQLException, DatabaseManagerException, AccessException  {

    int count = 0;

    AttributeEnumValueQuery query = new AttributeEnumValueQuery(user);;
    query.setQueryENUMVALUEDEFINITIONOID(this, user);
    return query.getCount();
  
  }
  
  
    public StateTransitionDO[] getStateTransitionDOArray_ENUMVALUEDEFINITIONFROMOID()
    throws DataObjectException, QueryException {

    StateTransitionDO objarr[] = null;

    try {

      StateTransitionQuery query = new StateTransitionQuery();
      query.setQueryENUMVALUEDEFINITIONFROMOID(this);
      objarr = query.getDOArray();
    
    }
    catch (NonUniqueQueryException nuqe) {
    
      throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");

    }
    finally {

     if (null == objarr) {
        objarr = new StateTransitionDO[0];
     }

    }

    return objarr;

  }

    public StateTransitionDO getStateTransitionDO_ENUMVALUEDEFINITIONFROMOID()
    throws DataObjectException, QueryException, NonUniqueQueryException {

    StateTransitionQuery query = new StateTransitionQuery();
    query.setQueryENUMVALUEDEFINITIONFROMOID(this);
    query.requireUniqueInstance();
    return query.getNextDO();

  }
  
  
    public void addStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(StateTransitionDO objectToAdd)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException {

       addStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(objectToAdd, (DBTransaction) null);

  }

  public void addStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(StateTransitionDO objectToAdd, 
				      DBTransaction transaction)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException {

      objectToAdd.setENUMVALUEDEFINITIONFROMOID(this);

      objectToAdd.commit(transaction);

  }
  
    public void removeStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(StateTransitionDO objectToRemove)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException {

       removeStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(objectToRemove, (DBTransaction) null);

  }

  public void removeStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(StateTransitionDO objectToRemove, DBTransaction transaction)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException {

    String key1 = objectToRemove.getENUMVALUEDEFINITIONFROMOID().getHandle();
    String key2 = this.getHandle();

    if ((null != key1) && (null != key2) && 
		    (key1.equals(key2))) {

      objectToRemove.delete(transaction);

    }
    else {

      throw new DataObjectException("Object " + objectToRemove + " does not refer to object " + this +
      ", cannot be removed this way.");

    }

  }
  
  
    public StateTransitionDO[] getStateTransitionDOArray_ENUMVALUEDEFINITIONFROMOID(User user)
    throws DataObjectException, QueryException, AccessException {

    StateTransitionDO objarr[] = null;

    try {

      StateTransitionQuery query = new StateTransitionQuery(user);
      query.setQueryENUMVALUEDEFINITIONFROMOID(this, user);
      objarr = query.getDOArray();
    
    }
    catch (NonUniqueQueryException nuqe) {
    
      throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");

    }
    finally {

     if (null == objarr) {
        objarr = new StateTransitionDO[0];
     }

    }

    return objarr;

  }

    public StateTransitionDO getStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(User user)
    throws DataObjectException, QueryException, NonUniqueQueryException, AccessException {

    StateTransitionQuery query = new StateTransitionQuery(user);
    query.setQueryENUMVALUEDEFINITIONFROMOID(this, user);
    query.requireUniqueInstance();
    return query.getNextDO();

  }
  
  
    public void addStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(StateTransitionDO objectToAdd, User user)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException, AccessException {

       addStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(objectToAdd, (DBTransaction) null, user);

  }

  public void addStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(StateTransitionDO objectToAdd, 
				      DBTransaction transaction, User user)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException, AccessException {

      objectToAdd.setENUMVALUEDEFINITIONFROMOID(this, user);

      objectToAdd.commit(transaction);

  }
  
    public void removeStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(StateTransitionDO objectToRemove, User user)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException, AccessException {

       removeStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(objectToRemove, (DBTransaction) null, user);

  }

  public void removeStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(StateTransitionDO objectToRemove, DBTransaction transaction, User user)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException, AccessException {

    String key1 = objectToRemove.getENUMVALUEDEFINITIONFROMOID(user).getHandle(user);
    String key2 = this.getHandle(user);

    if ((null != key1) && (null != key2) && 
		    (key1.equals(key2))) {

      objectToRemove.delete(transaction, user);

    }
    else {

      throw new DataObjectException("Object " + objectToRemove + " does not refer to object " + this +
      ", cannot be removed this way.");

    }

  }
  
  
    public int getStateTransitionDOArray_ENUMVALUEDEFINITIONFROMOIDCount()
    throws DataObjectException, QueryException, NonUniqueQueryException,
    SQLException, DatabaseManagerException  {

    int count = 0;

    StateTransitionQuery query = new StateTransitionQuery();;
    query.setQueryENUMVALUEDEFINITIONFROMOID(this);
    return query.getCount();
  
  }
  
        public int getStateTransitionDOArray_ENUMVALUEDEFINITIONFROMOIDCount(User user)
    throws DataObjectException, QueryException, NonUniqueQueryException,
    SQLException, DatabaseManagerException, AccessException  {

    int count = 0;

    StateTransitionQuery query = new StateTransitionQuery(user);;
    query.setQueryENUMVALUEDEFINITIONFROMOID(this, user);
    return query.getCount();
  
  }
  
  
    public StateTransitionDO[] getStateTransitionDOArray_ENUMVALUEDEFINITIONTOOID()
    throws DataObjectException, QueryException {

    StateTransitionDO objarr[] = null;

    try {

      StateTransitionQuery query = new StateTransitionQuery();
      query.setQueryENUMVALUEDEFINITIONTOOID(this);
      objarr = query.getDOArray();
    
    }
    catch (NonUniqueQueryException nuqe) {
    
      throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");

    }
    finally {

     if (null == objarr) {
        objarr = new StateTransitionDO[0];
     }

    }

    return objarr;

  }

    public StateTransitionDO getStateTransitionDO_ENUMVALUEDEFINITIONTOOID()
    throws DataObjectException, QueryException, NonUniqueQueryException {

    StateTransitionQuery query = new StateTransitionQuery();
    query.setQueryENUMVALUEDEFINITIONTOOID(this);
    query.requireUniqueInstance();
    return query.getNextDO();

  }
  
  
    public void addStateTransitionDO_ENUMVALUEDEFINITIONTOOID(StateTransitionDO objectToAdd)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException {

       addStateTransitionDO_ENUMVALUEDEFINITIONTOOID(objectToAdd, (DBTransaction) null);

  }

  public void addStateTransitionDO_ENUMVALUEDEFINITIONTOOID(StateTransitionDO objectToAdd, 
				      DBTransaction transaction)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException {

      objectToAdd.setENUMVALUEDEFINITIONTOOID(this);

      objectToAdd.commit(transaction);

  }
  
    public void removeStateTransitionDO_ENUMVALUEDEFINITIONTOOID(StateTransitionDO objectToRemove)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException {

       removeStateTransitionDO_ENUMVALUEDEFINITIONTOOID(objectToRemove, (DBTransaction) null);

  }

  public void removeStateTransitionDO_ENUMVALUEDEFINITIONTOOID(StateTransitionDO objectToRemove, DBTransaction transaction)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException {

    String key1 = objectToRemove.getENUMVALUEDEFINITIONTOOID().getHandle();
    String key2 = this.getHandle();

    if ((null != key1) && (null != key2) && 
		    (key1.equals(key2))) {

      objectToRemove.delete(transaction);

    }
    else {

      throw new DataObjectException("Object " + objectToRemove + " does not refer to object " + this +
      ", cannot be removed this way.");

    }

  }
  
  
    public StateTransitionDO[] getStateTransitionDOArray_ENUMVALUEDEFINITIONTOOID(User user)
    throws DataObjectException, QueryException, AccessException {

    StateTransitionDO objarr[] = null;

    try {

      StateTransitionQuery query = new StateTransitionQuery(user);
      query.setQueryENUMVALUEDEFINITIONTOOID(this, user);
      objarr = query.getDOArray();
    
    }
    catch (NonUniqueQueryException nuqe) {
    
      throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");

    }
    finally {

     if (null == objarr) {
        objarr = new StateTransitionDO[0];
     }

    }

    return objarr;

  }

    public StateTransitionDO getStateTransitionDO_ENUMVALUEDEFINITIONTOOID(User user)
    throws DataObjectException, QueryException, NonUniqueQueryException, AccessException {

    StateTransitionQuery query = new StateTransitionQuery(user);
    query.setQueryENUMVALUEDEFINITIONTOOID(this, user);
    query.requireUniqueInstance();
    return query.getNextDO();

  }
  
  
    public void addStateTransitionDO_ENUMVALUEDEFINITIONTOOID(StateTransitionDO objectToAdd, User user)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException, AccessException {

       addStateTransitionDO_ENUMVALUEDEFINITIONTOOID(objectToAdd, (DBTransaction) null, user);

  }

  public void addStateTransitionDO_ENUMVALUEDEFINITIONTOOID(StateTransitionDO objectToAdd, 
				      DBTransaction transaction, User user)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException, AccessException {

      objectToAdd.setENUMVALUEDEFINITIONTOOID(this, user);

      objectToAdd.commit(transaction);

  }
  
    public void removeStateTransitionDO_ENUMVALUEDEFINITIONTOOID(StateTransitionDO objectToRemove, User user)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException, AccessException {

       removeStateTransitionDO_ENUMVALUEDEFINITIONTOOID(objectToRemove, (DBTransaction) null, user);

  }

  public void removeStateTransitionDO_ENUMVALUEDEFINITIONTOOID(StateTransitionDO objectToRemove, DBTransaction transaction, User user)
    throws SQLException, DatabaseManagerException,
    DataObjectException, RefAssertionException,
    DBRowUpdateException, QueryException, AccessException {

    String key1 = objectToRemove.getENUMVALUEDEFINITIONTOOID(user).getHandle(user);
    String key2 = this.getHandle(user);

    if ((null != key1) && (null != key2) && 
		    (key1.equals(key2))) {

      objectToRemove.delete(transaction, user);

    }
    else {

      throw new DataObjectException("Object " + objectToRemove + " does not refer to object " + this +
      ", cannot be removed this way.");

    }

  }
  
  
    public int getStateTransitionDOArray_ENUMVALUEDEFINITIONTOOIDCount()
    throws DataObjectException, QueryException, NonUniqueQueryException,
    SQLException, DatabaseManagerException  {

    int count = 0;

    StateTransitionQuery query = new StateTransitionQuery();;
    query.setQueryENUMVALUEDEFINITIONTOOID(this);
    return query.getCount();
  
  }
  
        public int getStateTransitionDOArray_ENUMVALUEDEFINITIONTOOIDCount(User user)
    throws DataObjectException, QueryException, NonUniqueQueryException,
    SQLException, DatabaseManagerException, AccessException  {

    int count = 0;

    StateTransitionQuery query = new StateTransitionQuery(user);;
    query.setQueryENUMVALUEDEFINITIONTOOID(this, user);
    return query.getCount();
  
  }
  

  /* Override to perform checks and throw an exception if
   * the commit is not permitted.
   */
  protected void okToCommit() throws RefAssertionException {}

  /* Override to perform checks and throw an exception if
   * the delete is not permitted.
   */
  protected void okToDelete() throws RefAssertionException {}
  
  
  /**
   * Commits object data to the database in a new transaction.
   *
   * @exception SQLException
   * Thrown if there has been a SQL error processing the insert/update.
   *
   */
  public void commit() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
    // The transaction is created here and committed here. It is released on every path.
    DBTransaction transaction = DODS.getDatabaseManager().createTransaction();
    try {
      save(transaction);
      transaction.commit();
    } finally {
      transaction.release();
    }
  }
  
  
  /**
   * Saves the data in the database, cascading to the referenced
   * EnumTypeDefinitionDO if it has been loaded.
   *
   * @exception SQLException
   * Thrown if there has been a SQL error processing the commit.
   *
   */
  public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
    save(true);
  }

  /**
   * Saves the data in the database in a new transaction.
   *
   * @param cascade If true, the referenced EnumTypeDefinitionDO is
   *                checked and, if loaded, committed as well.
   * 
   * @exception SQLException
   * Thrown if there has been a SQL error processing the commit.
   *
   */
  public void save(boolean cascade) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
    DBTransaction transaction = DODS.getDatabaseManager().createTransaction();
    try {
      save(transaction, cascade);
      transaction.commit();
    } finally {
      transaction.release();
    }
  }
  
  
  /**
   * Commits object data to the database.
   *
   * @param transaction
   * The transaction through which the DO is written.
   *
   * @exception SQLException
   * Thrown if there has been a SQL error processing the insert/update.
   *
   */
  public void commit(DBTransaction transaction) throws SQLException, 
						       DatabaseManagerException, 
						       DataObjectException, 
						       RefAssertionException, 
						       DBRowUpdateException,
						       QueryException {
    // A null transaction is passed on, so modifyDO creates, commits and releases its own.
    // Uses the default cascade, so a loaded EnumTypeDefinitionDO is committed as well.
    modifyDO(transaction, false);
    super.save(transaction);

  }

  /**
   * Saves data to the database, cascading to the referenced
   * EnumTypeDefinitionDO if it has been loaded.
   *
   * @param transaction
   * The transaction through which the DO is written.
   *
   * @exception SQLException
   * Thrown if there has been a SQL error processing the insert/update.
   *
   */
  public void save(DBTransaction transaction) throws SQLException, 
						       DatabaseManagerException, 
						       DataObjectException, 
						       RefAssertionException, 
						       DBRowUpdateException,
						       QueryException {
    save(transaction, true);
  }

  /**
   * Saves data to the database.
   *
   * @param transaction
   * The transaction through which the DO is written.
   *
   * @param cascade If true, the referenced EnumTypeDefinitionDO is
   *                checked and, if loaded, committed as well.
   * 
   * @exception SQLException
   * Thrown if there has been a SQL error processing the insert/update.
   *
   */
  public void save(DBTransaction transaction, 
		    boolean cascade) throws SQLException, 
					    DatabaseManagerException, 
					    DataObjectException, 
					    RefAssertionException, 
					    DBRowUpdateException,
					    QueryException {
    modifyDO(transaction, false, cascade);
    super.save(transaction);
  }

  /**
   * Deletes this object, and the objects referencing it, from the
   * database in a new transaction.
   *
   * @exception SQLException
   * Thrown if there has been a SQL error processing the delete.
   *
   */
  public void delete() throws SQLException, 
			       DatabaseManagerException, 
			       DataObjectException, 
			       RefAssertionException, 
			       DBRowUpdateException,
			       QueryException {

    DBTransaction transaction = DODS.getDatabaseManager().createTransaction();
    try {
      delete(transaction);
      transaction.commit();
    } finally {
      transaction.release();
    }
  
  }
  
  /**
   * Deletes this object, and the objects referencing it, from the database.
   *
   * @param transaction
   * This is the transaction through which the delete is made.
   *
   * @exception SQLException
   * Thrown if there has been a SQL error processing the delete.
   *
   */
  public void delete(DBTransaction transaction) throws SQLException, 
					    DatabaseManagerException, 
					    DataObjectException, 
					    RefAssertionException, 
					    DBRowUpdateException,
					    QueryException {
    // The row delete is issued before modifyDO, which then deletes the dependent rows in the same
    // transaction.
    super.delete(transaction);
    modifyDO(transaction, true);
  }
  
  /* Override to perform checks and throw an exception if
   * the commit is not permitted.
   */
  protected void okToCommitENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO messageObject) 
    throws RefAssertionException {}

  /* Override to perform checks and throw an exception if
   * the delete is not permitted.
   */
  protected void okToDeleteENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO messageObject) 
    throws RefAssertionException {}
  
  

  /**
   * Internal method to control commit/delete actions, cascading
   * commits to the referenced EnumTypeDefinitionDO.
   *
   * @param transaction
   * The transaction through which the DO is written.
   *
   * @param deleteFlag set to TRUE if this object is to be
   *             deleted. False to commit.
   *
   * @exception SQLException
   * Thrown if there has been a SQL error processing the commit.
   *
   */
  protected void modifyDO(DBTransaction transaction, 
			   boolean deleteFlag) throws SQLException, 
						      DatabaseManagerException, 
						      DataObjectException, 
						      RefAssertionException, 
						      DBRowUpdateException,
						      QueryException {
    modifyDO(transaction, deleteFlag, true);
  }

  /**
   * Internal method to control commit/delete actions. On delete, the objects
   * referencing this object are deleted as well. On commit with
   * doCascadeCommits, the referenced EnumTypeDefinitionDO must be set and is
   * committed too if it has been loaded.
   *
   * @param transaction
   * The transaction through which the DO is written.
   *
   * @param deleteFlag set to TRUE if this object is to be
   *             deleted. False to commit.
   *
   * @param doCascadeCommits set to TRUE if the referenced
   *                         EnumTypeDefinitionDO is to be
   *                         committed as necessary.
   *
   * @exception SQLException
   * Thrown if there has been a SQL error processing the commit.
   *
   */
  protected void modifyDO(DBTransaction transaction,
			   boolean deleteFlag,
			   boolean doCascadeCommits) throws SQLException, 
							      DatabaseManagerException, 
							      DataObjectException, 
							      RefAssertionException, 
							      DBRowUpdateException,
							      QueryException {
 
    // These checks run before any transaction work, so overriding them can veto a change without
    // side effects.
    if(deleteFlag)
      okToDelete();
    else
      okToCommit();

    boolean createTransaction=false;
 
    try {

      // Manage the transaction; use the one passed in or create a
      // new transaction if none has been passed in.
      if (null == transaction) { 
        transaction = DODS.getDatabaseManager().createTransaction();
        createTransaction=true;
      }
      else {
        // this transaction already holds this object, so it has been handled
        if(transaction.getDO(this)!=null)
          return;
      }

      if (null == transaction) {
  
        throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
    
      }

    
      // Dependent AttributeEnumValue and StateTransition rows, on either end of a transition, are
      // all deleted in the same transaction.
      if(deleteFlag) {
	// delete
	AttributeEnumValueDO smObj1[] = getAttributeEnumValueDOArray();
	for(int i=0; i<smObj1.length; i++) {
	  smObj1[i].delete(transaction);
	}
	StateTransitionDO smObj2[] = getStateTransitionDOArray_ENUMVALUEDEFINITIONFROMOID();
	for(int i=0; i<smObj2.length; i++) {
	  smObj2[i].delete(transaction);
	}
	StateTransitionDO smObj3[] = getStateTransitionDOArray_ENUMVALUEDEFINITIONTOOID();
	for(int i=0; i<smObj3.length; i++) {
	  smObj3[i].delete(transaction);
	}
      }
      else { 
	// commit
	if(doCascadeCommits) { 

	  EnumTypeDefinitionDO smObj;
	  smObj = getENUMTYPEDEFINITIONOID();
	  // The reference is required. A commit with cascading fails when it is null, even if no
	  // column changed.
	  if(null == smObj)
	    throw new RefAssertionException("Cannot commit EnumValueDefinitionDO ( " + this.toString() + 
		" ) because ENUMTYPEDEFINITIONOID is not allowed to be null.");

	  // Only a loaded parent is committed. An unloaded reference has nothing in memory to write.
	  if (smObj.isLoaded()) {
	    okToCommitENUMTYPEDEFINITIONOID(smObj);
	    smObj.commit(transaction);
	  }

	}
      }

      if(deleteFlag) {
	transaction.delete(this);
      }
      else {
	// An object never loaded has no values to write, so it is not added to the transaction.
	if (isLoaded()) {
          transaction.insert(this);
        }
      }

      // commit only a transaction created here; otherwise the caller
      // handles it.
      if(createTransaction) {
	transaction.commit();
      }
    }
    catch (SQLException sqle) {
  
      StringBuffer toThrow = new StringBuffer("Failed to insert/update DO: ");
      toThrow.append(sqle.getMessage());
      
      // rollback
      if (createTransaction) {
        // Rollback only applies to a transaction created here. A caller's transaction is left for
        // the caller to roll back.
        try {
          transaction.rollback();
        }
        catch (SQLException sqle2) {
          // The three inserts at index 0 run in reverse, so the message reads "Rollback failed:
          // <rollback error>", a newline, then the original failure.
          toThrow.insert(0, "\n");
          toThrow.insert(0, sqle2.getMessage());
          toThrow.insert(0, "Rollback failed: ");
        }
      }

      throw new SQLException(toThrow.toString());

    }
    finally {
      // Only a transaction created here is released. One passed in stays the caller's to release.
      if (createTransaction) {
        transaction.release();
      }
    }
   
  }
  
}
