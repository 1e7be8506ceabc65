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
 * GENERICSTATETRANSITION: a permitted transition from one enum value
 * (ENUMVALUEDEFINITIONFROMOID) to another (ENUMVALUEDEFINITIONTOOID).
 * It supports methods to commit (insert/update), and delete its row of
 * data in the database.
 *
 * The whole table is kept in a class-wide cache, filled by refreshCache()
 * when the class is loaded; StateTransitionQuery answers from that cache.
 *
 * @see com.lutris.dods.builder.generator.dataobject.GenericDO
 */

public class StateTransitionDO extends GenericStoreDO implements StateTransitionDOI, Serializable
{
  // FIELDS
  /**
   *
   * This field contains a single instance of the RDBTable class
   * representing the table GENERICSTATETRANSITION in the database.
   */
  public static final RDBTable table = new RDBTable("GENERICSTATETRANSITION");
    
  /**
   *
   * This is an RDBColumn representing the primary key column of
   * GENERICSTATETRANSITION.
   */
  public static final RDBColumn PrimaryKey = new RDBColumn(table, GenericDO.getPrimaryKeyName());
    
  /**
   *
   * Indicates if this table is really a view.
   */
  protected final static boolean isView = false;

  /**
   *
   * This is an RDBColumn representing the GENERICSTATETRANSITION.ENUMVALUEDEFINITIONFROMOID database
   * object, containing specific database information for the column.
   */
  public static final RDBColumn ENUMVALUEDEFINITIONFROMOID = new RDBColumn(table, "ENUMVALUEDEFINITIONFROMOID", true);
  
  /**
   *
   * This is an RDBColumn representing the GENERICSTATETRANSITION.ENUMVALUEDEFINITIONTOOID database
   * object, containing specific database information for the column.
   */
  public static final RDBColumn ENUMVALUEDEFINITIONTOOID = new RDBColumn(table, "ENUMVALUEDEFINITIONTOOID", true);

  /**
   * 
   * Holds the column values of the row represented by this DataObject.
   *
   */
  private StateTransitionDataStruct data = null;
 
  /**
   * Non-null only while refreshCache runs, so addToCache can hand fresh rows to the instances
   * callers already hold.
   */
  private static Hashtable oldCache = null;

  /**
   * Cache for object instances, filled by refreshCache.
   */
  private static Hashtable cache = null;
  static {
    // Placed below the column and cache declarations, so their initialisers have run before the
    // load and none of them runs afterwards. A failed initial load is ignored here, so the cache
    // may stay empty; findCachedObjectByHandle and getCacheContents allow for a null cache too.
    try {
      // This runs the first time the class is initialised, so the first use of StateTransitionDO
      // already queries the whole table.
      refreshCache();
    }catch(Exception whocares) {}
  }
  
  public String getTableName()
  {
    // This must match the name given to table and the name used in the insert, update and delete
    // SQL below.
    return "GENERICSTATETRANSITION";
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
  protected StateTransitionDO(boolean isCreatedInMemory) throws ObjectIdException, DatabaseManagerException
  {
    super(isCreatedInMemory);
  }

  protected StateTransitionDO() throws ObjectIdException, DatabaseManagerException
  {
    this(false);
  }
    
    public boolean isLoaded(){
	// Loaded only means a data struct exists, not that a row was read. loadData creates a struct
	// with default values even when there is no OID or no stored row.
	return (null != data);
    }

     /**
     * Force the load of the data.
     */
    public void loadData() throws SQLException, ObjectIdException, DataObjectException {
      // The struct is created before the OID and persistence checks, so an object with no OID or
      // no stored row still counts as loaded, holding default values.
      if(null == data) {
        data = new StateTransitionDataStruct();
      }
      ObjectId id = getOId();
      if(null == id) {
        return;
      }

      if(!isPersistent())
        return;
      
      StateTransitionQuery query = new StateTransitionQuery();
      query.setQueryOId(id);
      // A second matching row makes getNextDO throw NonUniqueQueryException, which is turned into
      // an ObjectIdException below.
      query.requireUniqueInstance();
      query.hitDatabase();

      StateTransitionDO dobj;
      try {
        dobj = query.getNextDO();
        // For a persistent OID, a missing row is an error. A missing OID returns early above and
        // leaves the defaults in place.
        if(null == dobj) {
          throw new DataObjectException("StateTransitionDO DO not found for id="+id);
        }
        // The object takes over the queried object's data struct rather than a copy, so both see
        // later changes.
        makeIdentical(dobj);
        // Both the version and the new version take the stored value, so a later update's where
        // clause matches the row as it was read.
        setVersion(dobj.getVersion());
        setNewVersion(dobj.getVersion());
      }catch(NonUniqueQueryException nuqe) {
        // The NonUniqueQueryException is not chained, so only this message remains.
        throw new ObjectIdException("Duplicate ObjectId");
      }

      // If this handle is already cached, the cached instance gets this data.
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
          // Only the cause's message is kept. Its type and stack trace are lost.
          throw new DataObjectException("Unable to load data for StateTransitionDO id="+getOId()+", error = "+e.getMessage());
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
  protected StateTransitionDO(ObjectId id) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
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
    // The empty map is installed before the query runs. During the refresh,
    // findCachedObjectByHandle sees only the rows added so far.
    cache = new Hashtable();
    StateTransitionDO dobj;
    StateTransitionQuery query = new StateTransitionQuery();
    // If the query throws, cache is already the new, partly filled map, and the previous entries
    // can no longer be found through it.
    query.hitDatabase();
    try {
      // getNextDO returns null once the results are used up, which ends the loop.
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
  public synchronized static StateTransitionDO addToCache(StateTransitionDO dobj) {
    String handle;

    // An object without an OID cannot be keyed, so it is not cached and null is returned.
    try {
      handle = dobj.getHandle();
    }catch(DatabaseManagerException dme) {
      return null;
    }

    StateTransitionDO prevobj = null;
    // During a refresh the lookup goes only to the previous map, so instances the callers hold
    // keep their identity.
    if(null != oldCache)
      prevobj = (StateTransitionDO) oldCache.get(handle);
    else
      prevobj = (StateTransitionDO) cache.get(handle);
    // The first instance stored under a handle keeps its identity. It only receives the newer
    // data and version, and the caller should use the returned object.
    if(null != prevobj) {
      // The struct itself is handed over, not a copy, so prevobj and dobj now share the same
      // values and the same readOnly flag.
      prevobj.data = dobj.data;
      prevobj.setVersion(dobj.getVersion());
      prevobj.setNewVersion(dobj.getVersion());
      dobj = prevobj;
    }
    // The entry goes into the current map even when prevobj came from the previous map, which is
    // how old instances carry over into the new cache.
    cache.put(handle, dobj);
    return dobj;
  }
  

  /**
   * Returns null, not an empty enumeration, when the cache was never built.
   */
  public static Enumeration getCacheContents() {
    Enumeration e = null;
    // The field is read once into a local variable, so the null check and elements() work on the
    // same map even if a refresh replaces it in between.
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
   * A virgin StateTransitionDO instance.
   */
    public static StateTransitionDO createVirgin() throws DatabaseManagerException, 
							    ObjectIdException {
    // The new instance has no data struct until a getter, a setter or loadData creates one through
    // checkLoad.
    return new StateTransitionDO();
  }

  /**
   * The access check comes before construction, so a refused user gets no object at all.
   */
  public static StateTransitionDO createVirgin(User user) throws DatabaseManagerException, 
							 ObjectIdException, 
							 AccessException {
    assertDOCreateAccess(user);
    return createVirgin();
  }

  public static void assertDOCreateAccess(User user) throws AccessException {
    if (!hasDOCreateAccess(user)) {
      throw new AccessRightException("No access !",
				     user, "Get", null, "org.veltaza.util.genericstore.data.StateTransitionDO", null, null, null, null, null);
    }
  }

  public static boolean hasDOCreateAccess(User user) throws AccessEvalException {
    // Rights are looked up by this class name string, so renaming or moving the class changes
    // which rights apply.
    return user.hasDOCreateAccess("org.veltaza.util.genericstore.data.StateTransitionDO");
  }

  public GenericStoreDO createForExisting(BigDecimal bd) 
      throws SQLException,
	     ObjectIdException,
	     DataObjectException,
	     DatabaseManagerException {
    // This lets GenericStoreDO code create this subclass from a key. A null key yields null.
    return createExisting(bd);
  }

  
  /**
   * Creates an object for an existing database instance
   * identified by the specified primary key value.
   *
   * @return
   * A StateTransitionDO instance representing the specified DB row,
   * or null if the BigDecimal is null.
   */
  public static StateTransitionDO createExisting(BigDecimal val) throws SQLException, 
				ObjectIdException, 
				DataObjectException, 
				DatabaseManagerException {
    if(null == val) {
      return null;
    }
    return createExisting(new ObjectId(val));
  }

  // with access check
  public static StateTransitionDO createExisting(BigDecimal val, User user) throws SQLException, 
								    ObjectIdException, 
								    DataObjectException, 
								    DatabaseManagerException,
								    AccessException {
    // The null check comes before the access check, so a null key returns null for any user.
    if(null == val) {
      return null;
    }
    // The row is loaded before the access check, so a user without access still causes the load
    // and then gets an AccessException.
    StateTransitionDO res = createExisting(new ObjectId(val));
    res.assertDOGetAccess(user);
    return res;
  }

    public static boolean hasDOGetAccess(BigDecimal val, User user) throws AccessEvalException {
	StateTransitionDO dobj;
    	try {
	    // Any failure while creating the object becomes an AccessEvalException, with the cause
	    // attached.
	    dobj = createExisting(new ObjectId(val));
    	} catch (Exception e){
            throw new AccessEvalException("Error in hasDoGetAccess/createExisting !",
					  e, user, "Get", null, "org.veltaza.util.genericstore.data.StateTransitionDO", null, null, null, null, null);
    
    	};
	return user.hasDOGetAccess(dobj);
    }

  /**
   * Creates an object for an existing database instance
   * identified by the specified primary key string.
   *
   * @return
   * A StateTransitionDO instance representing the specified DB row,
   * or null if it cannot be created.
   */
  public static StateTransitionDO createExisting(String val)  {
    // Any failure, including a key that is not a number, gives null, and the cause is dropped.
    StateTransitionDO result = null;
    try {
      // A non-numeric string throws NumberFormatException and a null string throws
      // NullPointerException. The catch below turns both into null.
      result = createExisting(new BigDecimal(val));
    }catch(Exception e) {
      return null;
    }
    return result;
  }

  public static StateTransitionDO createExisting(String val, User user) throws AccessException {
    StateTransitionDO result = createExisting(val);
    // Access is only checked when an object was found.
    if(null != result) {
      result.assertDOGetAccess(user);
    }
    return result;
  }

    public static boolean hasDOGetAccess(String val, User user) throws AccessEvalException {
	StateTransitionDO dobj;
    	try {
	    dobj = createExisting(val);
    	} catch (Exception e){
            throw new AccessEvalException("Error in hasDoGetAccess/createExisting !",
					  e, user, "Get", null, "org.veltaza.util.genericstore.data.StateTransitionDO", null, null, null, null, null);
    
    	};
	// createExisting(String) returns null instead of throwing, so dobj may be null when it is
	// passed to user.hasDOGetAccess.
	return user.hasDOGetAccess(dobj);
    }

  /**
   * Creates an object for an existing database instance
   * identified by the specified ObjectId.
   *
   * @return
   * A StateTransitionDO instance representing the specified DB row,
   * or null if the ObjectId is null.
   */
  protected static StateTransitionDO createExisting(ObjectId id) throws SQLException, 
				ObjectIdException, 
				DataObjectException, 
				DatabaseManagerException {
    if(null == id) {
      return null;
    }
    StateTransitionDO inst = null;
    // A cached instance is returned as is, and it may be read-only after a refresh.
    inst = findCachedObjectByHandle(id.toString());
    if(null != inst) {
      return inst;
    }
    // inst itself is not put into the cache. loadData caches the object its query returned, and
    // that object shares its data struct with inst.
    inst = new StateTransitionDO(id);
    // Must be marked persistent before loadData, which skips the query for objects that are not
    // persistent.
    inst.setPersistent(true);
    inst.loadData();
    // markClean runs after loading, so the values just read do not count as pending changes.
    inst.markClean();
    return inst;
  }

  /**
   * Creates an object for an existing database instance
   * identified by the specified ResultSet.
   *
   * @return
   * A StateTransitionDO instance representing the specified DB row,
   * or null if the ResultSet is null.
   */
  protected static StateTransitionDO createExisting(ResultSet rs) throws SQLException, 
				ObjectIdException, 
				DataObjectException, 
				DatabaseManagerException {
    if(null == rs) {
      return null;
    }
    StateTransitionDO inst = null;
    // We don't cache objects created this way
    inst = new StateTransitionDO(rs);
    return inst;
  }

  /**
   * Creates an object for an existing database instance
   * identified by the specified RDBRow.
   *
   * @return
   * A StateTransitionDO instance representing the specified DB row,
   * or null if the RDBRow is null.
   */
  protected static StateTransitionDO createExisting(RDBRow row) throws SQLException, 
				ObjectIdException, 
				DataObjectException, 
				DatabaseManagerException {
    if(null == row) {
      return null;
    }
    StateTransitionDO dobj = null;
    try {
      // Any failure, including a row without the key column, is reported as a missing primary key,
      // and the cause is dropped.
      dobj = createExisting(row.get(PrimaryKey));
    }catch(Exception e) {
      throw new DataObjectException("Cannot create StateTransitionDO, row does not contain StateTransitionDO primary key.");
    }
    return dobj;
  }

  /**
   * Creates an object for an existing database instance
   * identified by the specified value.
   *
   * @return
   * A StateTransitionDO instance representing the specified DB row,
   * or null if the RDBColumnValue is null.
   */
  protected static StateTransitionDO createExisting(RDBColumnValue val) throws SQLException, 
				ObjectIdException, 
				DataObjectException, 
				DatabaseManagerException {
    if(null == val) {
      return null;
    }
    // Only the primary key column is accepted, so a value from a foreign key column cannot be
    // taken for this table's OID.
    if(!val.equals(PrimaryKey)) {
      throw new DataObjectException("Cannot create StateTransitionDO, RDBColumnValue is not StateTransitionDO.PrimaryKey.");
    }
    BigDecimal id;

    try {
      id = val.getBigDecimal();
    }catch(Exception e) {
      throw new DataObjectException("Cannot create StateTransitionDO, bad primary key.");
    }

    // A null value in the key column gives null rather than an error.
    if(null == id) {
      return null;
    }

    return createExisting(id);
  }

   public static StateTransitionDO createCopy(StateTransitionDataStruct dataToCopy)
   throws DatabaseManagerException, ObjectIdException {
     // The copy gets a new OID, so committing it inserts a new row.
     StateTransitionDO copy = new StateTransitionDO();
     // dataToCopy must not be null here. duplicate() clears readOnly, so copying a read-only
     // cached struct gives a writable copy.
     copy.data = dataToCopy.duplicate();
     return copy;
   }

  public static StateTransitionDO createCopy(StateTransitionDO itemToCopy)
    throws DatabaseManagerException, ObjectIdException {
    StateTransitionDO copy = new StateTransitionDO();
    // An unloaded source gives a copy with no struct. The copy does not load the source's row; a
    // later checkLoad on the copy loads by the copy's own OID.
    if(null != itemToCopy.data) {
      copy.data = itemToCopy.data.duplicate();
    }
    return copy;
  }

  public static StateTransitionDO createCopy(StateTransitionDO itemToCopy, User user)
    throws DatabaseManagerException, ObjectIdException, AccessException {
    // The copy right is checked on the source object, before anything is created.
    itemToCopy.assertDOCopyAccess(user);
    return createCopy(itemToCopy);
  }

  /**
   * The readOnly flag lives in the struct, so a flag set by refreshCache is lost as well. The next
   * load creates a writable struct.
   */
  public void reload() {
    // Drops the loaded values. The next getter or setter queries again through checkLoad.
    data = null;
  }

  /*
   * Returns a handle to this object.
   */
  public String getHandle() throws DatabaseManagerException {
    ObjectId id = getOId();
    if(null == id) throw new DatabaseManagerException("ID not set");
    // The OID's string form is the key used by every cache lookup and cache insert in this class.
    return id.toString();
  }

  /* 
   * Checks whether the given handle matches this object.
   */
  public boolean hasMatchingHandle(String handle) {
    ObjectId id = getOId();
    // An object without an OID matches no handle, including a null handle.
    if(null == id) return false;
    return id.toString().equals(handle);
  }

  public static StateTransitionDO findCachedObjectByHandle(String handle) {
    // Hashtable.get throws on a null key, which is why the handle is checked first.
    if(null == handle) return null;
    if(null == cache) return null;
    return (StateTransitionDO) cache.get(handle);
  }

  public static StateTransitionDO findCachedObjectByHandle(String handle, User user) 
    throws AccessException {
    StateTransitionDO dobj = findCachedObjectByHandle(handle);
    if(dobj != null) {
      // Access is checked only when the object is found. A miss returns null without checking the
      // user's rights.
      dobj.assertDOGetAccess(user);
    }
    return dobj;
  }

  /**
   * The data struct is shared, not duplicated.
   */
  protected void makeIdentical(StateTransitionDO dobj) {
    // After this call, a setter on either object changes the values seen through both.
    super.makeIdentical(dobj);
    data = dobj.data;
  }

  public void makeReadOnly() {
    // This has no effect before the struct exists. Because the flag is in the struct, every object
    // sharing that struct, the cached instance included, becomes read-only.
    if(null != data) {
      data.readOnly = true;
    }    
  }
  
  public void makeReadWrite() {
    // Clearing the flag also makes writable every other object that shares this struct, including
    // the cached instance.
    if(null != data) {
      data.readOnly = false;
    }    
  }

  // Attribute member: ENUMVALUEDEFINITIONFROMOID

    public EnumValueDefinitionDO getENUMVALUEDEFINITIONFROMOID() throws DataObjectException {
	// The first access may query the database. A failed load surfaces here as a
	// DataObjectException.
	checkLoad();
	return data.ENUMVALUEDEFINITIONFROMOID;
    }

    public EnumValueDefinitionDO getENUMVALUEDEFINITIONFROMOID(User user) throws DataObjectException, 
								  AccessException {
	// The attribute right is checked before the read, and the right on the referenced DO is
	// checked after it. Either check can refuse.
	assertDOGetAttrENUMVALUEDEFINITIONFROMOIDAccess(user);
	EnumValueDefinitionDO result = getENUMVALUEDEFINITIONFROMOID();
	assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.StateTransitionDO:ENUMVALUEDEFINITIONFROMOID", result, user);
	return result;
    }

    public  void assertDOGetAttrENUMVALUEDEFINITIONFROMOIDAccess(User user) throws AccessException {
	if(!hasDOGetAttrENUMVALUEDEFINITIONFROMOIDAccess(user)){
	    throw new AccessRightException("No access",
		user, "GetAttr", this, null, "ENUMVALUEDEFINITIONFROMOID", null, null, "org.veltaza.util.genericstore.data.EnumValueDefinitionDO", null);
	}
    }

    public  boolean hasDOGetAttrENUMVALUEDEFINITIONFROMOIDAccess(User user) throws AccessEvalException {
	try {
	    // checkLoad runs first so that data is non-null when its current value is passed to the
	    // rights check.
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetAttrENUMVALUEDEFINITIONFROMOIDAccess/checkLoad !",
	    e, user, "GetAttr", this, null, "ENUMVALUEDEFINITIONFROMOID", null, null, "org.veltaza.util.genericstore.data.EnumValueDefinitionDO", null);
	};
        return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.StateTransitionDO:ENUMVALUEDEFINITIONFROMOID", data.ENUMVALUEDEFINITIONFROMOID, user);
    }
 
    public boolean hasDOGetDOValueENUMVALUEDEFINITIONFROMOIDAccess(User user) throws AccessEvalException {
	EnumValueDefinitionDO dobj;
	try {
	    dobj = getENUMVALUEDEFINITIONFROMOID();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetDOValueENUMVALUEDEFINITIONFROMOIDAccess/getENUMVALUEDEFINITIONFROMOID !",
	    e, user, "GetAttr", this, null, "ENUMVALUEDEFINITIONFROMOID", null, null, "org.veltaza.util.genericstore.data.EnumValueDefinitionDO", null);

	};
	// The check is made on the referenced DO itself, which may be null.
	return hasDOGetDOValueAccess(dobj, user);
    }

    public void setENUMVALUEDEFINITIONFROMOID(EnumValueDefinitionDO val) throws DataObjectException {
	checkLoad();
	  // markNewValue records whether the value changed, which drives the dirty state used at
	  // commit.
	  data.ENUMVALUEDEFINITIONFROMOID = (EnumValueDefinitionDO)
	    markNewValue(data.ENUMVALUEDEFINITIONFROMOID, val);
    }

    public void setENUMVALUEDEFINITIONFROMOID(EnumValueDefinitionDO val, User user) throws DataObjectException, 
											  AccessException {
	// The right is checked against both the current value and the new value, before anything
	// changes.
	assertDOSetAttrENUMVALUEDEFINITIONFROMOIDAccess(val, user);
	setENUMVALUEDEFINITIONFROMOID(val);
    }

    public  void assertDOSetAttrENUMVALUEDEFINITIONFROMOIDAccess(EnumValueDefinitionDO val, User user) throws AccessException {
	if(!hasDOSetAttrENUMVALUEDEFINITIONFROMOIDAccess(val, user)){
	    throw new AccessRightException("No access",
		user, "SetAttr", this, null, "ENUMVALUEDEFINITIONFROMOID", null, null, "org.veltaza.util.genericstore.data.EnumValueDefinitionDO", null);
	}
    }

    public boolean hasDOSetAttrENUMVALUEDEFINITIONFROMOIDAccess(EnumValueDefinitionDO val, User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOSetAttrENUMVALUEDEFINITIONFROMOIDAccess/checkLoad !",
	    e, user, "SetAttr", this, null, "ENUMVALUEDEFINITIONFROMOID", null, null, "org.veltaza.util.genericstore.data.EnumValueDefinitionDO", null);
	};
        return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.StateTransitionDO:ENUMVALUEDEFINITIONFROMOID", data.ENUMVALUEDEFINITIONFROMOID, val, user);
    }

  // Attribute member: ENUMVALUEDEFINITIONTOOID

    public EnumValueDefinitionDO getENUMVALUEDEFINITIONTOOID() throws DataObjectException {
	// As with ENUMVALUEDEFINITIONFROMOID, the first access may query the database.
	checkLoad();
	return data.ENUMVALUEDEFINITIONTOOID;
    }

    public EnumValueDefinitionDO getENUMVALUEDEFINITIONTOOID(User user) throws DataObjectException, 
								  AccessException {
	// Same order as for ENUMVALUEDEFINITIONFROMOID: the attribute check, then the read, then the
	// check on the returned DO.
	assertDOGetAttrENUMVALUEDEFINITIONTOOIDAccess(user);
	EnumValueDefinitionDO result = getENUMVALUEDEFINITIONTOOID();
	assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.StateTransitionDO:ENUMVALUEDEFINITIONTOOID", result, user);
	return result;
    }

    public  void assertDOGetAttrENUMVALUEDEFINITIONTOOIDAccess(User user) throws AccessException {
	if(!hasDOGetAttrENUMVALUEDEFINITIONTOOIDAccess(user)){
	    throw new AccessRightException("No access",
		user, "GetAttr", this, null, "ENUMVALUEDEFINITIONTOOID", null, null, "org.veltaza.util.genericstore.data.EnumValueDefinitionDO", null);
	}
    }

    public  boolean hasDOGetAttrENUMVALUEDEFINITIONTOOIDAccess(User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetAttrENUMVALUEDEFINITIONTOOIDAccess/checkLoad !",
	    e, user, "GetAttr", this, null, "ENUMVALUEDEFINITIONTOOID", null, null, "org.veltaza.util.genericstore.data.EnumValueDefinitionDO", null);
	};
        return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.StateTransitionDO:ENUMVALUEDEFINITIONTOOID", data.ENUMVALUEDEFINITIONTOOID, user);
    }
 
    public boolean hasDOGetDOValueENUMVALUEDEFINITIONTOOIDAccess(User user) throws AccessEvalException {
	EnumValueDefinitionDO dobj;
	try {
	    dobj = getENUMVALUEDEFINITIONTOOID();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOGetDOValueENUMVALUEDEFINITIONTOOIDAccess/getENUMVALUEDEFINITIONTOOID !",
	    e, user, "GetAttr", this, null, "ENUMVALUEDEFINITIONTOOID", null, null, "org.veltaza.util.genericstore.data.EnumValueDefinitionDO", null);

	};
	return hasDOGetDOValueAccess(dobj, user);
    }

    public void setENUMVALUEDEFINITIONTOOID(EnumValueDefinitionDO val) throws DataObjectException {
	checkLoad();
	  // markNewValue records whether the value changed, which drives the dirty state used at
	  // commit.
	  data.ENUMVALUEDEFINITIONTOOID = (EnumValueDefinitionDO)
	    markNewValue(data.ENUMVALUEDEFINITIONTOOID, val);
    }

    public void setENUMVALUEDEFINITIONTOOID(EnumValueDefinitionDO val, User user) throws DataObjectException, 
											  AccessException {
	// The right is checked against the current value and val before the setter marks anything as
	// changed.
	assertDOSetAttrENUMVALUEDEFINITIONTOOIDAccess(val, user);
	setENUMVALUEDEFINITIONTOOID(val);
    }

    public  void assertDOSetAttrENUMVALUEDEFINITIONTOOIDAccess(EnumValueDefinitionDO val, User user) throws AccessException {
	if(!hasDOSetAttrENUMVALUEDEFINITIONTOOIDAccess(val, user)){
	    throw new AccessRightException("No access",
		user, "SetAttr", this, null, "ENUMVALUEDEFINITIONTOOID", null, null, "org.veltaza.util.genericstore.data.EnumValueDefinitionDO", null);
	}
    }

    public boolean hasDOSetAttrENUMVALUEDEFINITIONTOOIDAccess(EnumValueDefinitionDO val, User user) throws AccessEvalException {
	try {
	    checkLoad();
	} catch (Exception e){
            throw new AccessEvalException("Error in hasDOSetAttrENUMVALUEDEFINITIONTOOIDAccess/checkLoad !",
	    e, user, "SetAttr", this, null, "ENUMVALUEDEFINITIONTOOID", null, null, "org.veltaza.util.genericstore.data.EnumValueDefinitionDO", null);
	};
        return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.StateTransitionDO:ENUMVALUEDEFINITIONTOOID", data.ENUMVALUEDEFINITIONTOOID, val, user);
    }
 
  /**
   * Creates an instance initialized from the current row of the given ResultSet.
   *
   * @param rs
   * A resultset set at the appropriate row.  The values are extracted
   * into the various instance variables.
   *
   */
  protected StateTransitionDO(ResultSet rs) throws SQLException,
    ObjectIdException, DataObjectException, DatabaseManagerException
  {
    super(rs);
    // Reads the row that rs is positioned on. rs is not advanced here.
    initFromResultSet(rs);
  }

  private void initFromResultSet(ResultSet rs)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

    // A fresh struct is needed first so the setters below skip checkLoad's database query.
    data = new StateTransitionDataStruct();

    // A null foreign key gives a null reference, because createExisting(BigDecimal) returns null
    // for null.
    setENUMVALUEDEFINITIONFROMOID(EnumValueDefinitionDO.createExisting(rs.getBigDecimal("ENUMVALUEDEFINITIONFROMOID")));
     
    // The column names must match the table. A missing column makes getBigDecimal throw
    // SQLException.
    setENUMVALUEDEFINITIONTOOID(EnumValueDefinitionDO.createExisting(rs.getBigDecimal("ENUMVALUEDEFINITIONTOOID")));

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
  
    // The column list order must match the order of the setPrepStmtParam calls below.
    PreparedStatement preparedStatement = 
	connection.prepareStatement("insert into GENERICSTATETRANSITION ( " +
	"ENUMVALUEDEFINITIONFROMOID, " + 
	"ENUMVALUEDEFINITIONTOOID, " +
 CoreDO.getOIdColumnName() +
 ", " +
 CoreDO.getVersionColumnName() +
 " ) values ( ?, ?, ?, ? )");

   	// param[0] starts at 1, the first JDBC parameter index. The same array goes to every bind
   	// call, so they all share one position.
   	this.param = new int[1];
   	this.param[0] = 1;
  
    try {
 
        // These getters go through checkLoad, so building the statement can load the row.
        setPrepStmtParam_DO(preparedStatement, param, getENUMVALUEDEFINITIONFROMOID());
        setPrepStmtParam_DO(preparedStatement, param, getENUMVALUEDEFINITIONTOOID());
    // OID and version columns
    setPrepStmtParam_BigDecimal(preparedStatement, param, getOId().toBigDecimal());
    // The insert binds getNewVersion, the same value that the update's set clause writes.
    setPrepStmtParam_int(preparedStatement, param, getNewVersion());

        return preparedStatement;

    }
    catch (Exception e) {

    // Only the message survives. The cause and the SQL state are dropped.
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
	connection.prepareStatement("update GENERICSTATETRANSITION set " +
    CoreDO.getVersionColumnName() +
    " = ?, " +
    "ENUMVALUEDEFINITIONFROMOID = ?, " + 
    "ENUMVALUEDEFINITIONTOOID = ? " +
	    "where " +
    CoreDO.getOIdColumnName() +
    " = ? and " +
    CoreDO.getVersionColumnName() +
    " = ?");

   	// Reset for this statement, so binding starts again at index 1.
   	this.param = new int[1];
   	this.param[0] = 1;
  
    try {

        // The bind order follows the SQL text: new version, the two columns, then OID and the
        // old version for the where clause.
        setPrepStmtParam_int(preparedStatement, param, getNewVersion());
        setPrepStmtParam_DO(preparedStatement, param, getENUMVALUEDEFINITIONFROMOID());
        setPrepStmtParam_DO(preparedStatement, param, getENUMVALUEDEFINITIONTOOID());
    // OID and version columns
    setPrepStmtParam_BigDecimal(preparedStatement, param, getOId().toBigDecimal());
    // This binds getVersion, not getNewVersion, because the where clause must match the version
    // that was read. Example: an object read at version 3 with new version 4 writes 4 only where
    // the row still holds 3. If another save has already moved the row on, no row matches.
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

    // The cache entry is already gone even if this delete later fails or is rolled back, so the
    // row may still exist while missing from the cache.
    PreparedStatement preparedStatement = 
	connection.prepareStatement("delete from GENERICSTATETRANSITION " +
	"\nwhere " +
CoreDO.getOIdColumnName() +
" = ?");

    preparedStatement.setBigDecimal(1,this.getOId().toBigDecimal());

    return preparedStatement;

  }
  
  public String toString()
  {
    // Starts at level 1, so even the top line gets one ". " prefix.
    return this.toString(1);
  }
  
  public String toString(int recursiveLevel)
  {
    String mycr = "";
    for (int i=0; i<recursiveLevel; i++) {
      // Each level adds one ". ", so level 3 gives ". . . ".
      mycr = mycr + ". ";
    }
     
    String myString = mycr + "StateTransitionDO:";
    ObjectId myOID = this.getOId();
    String myOIDString = "virgin";
    if (null != myOID) {
      myOIDString = myOID.toString();
    }
    myString += " OID=" + myOIDString;
    // The values are read without checkLoad, so printing never loads anything. An unloaded object
    // shows only its OID and the superclass part.
    if (null != data) {
    myString += "\n" + mycr + "ENUMVALUEDEFINITIONFROMOID=" + 
    	       (null 	== data.ENUMVALUEDEFINITIONFROMOID ? null : data.ENUMVALUEDEFINITIONFROMOID.toString(recursiveLevel + 1))
        	           ;
    myString += "\n" + mycr + "ENUMVALUEDEFINITIONTOOID=" + 
    	       (null 	== data.ENUMVALUEDEFINITIONTOOID ? null : data.ENUMVALUEDEFINITIONTOOID.toString(recursiveLevel + 1))
        	           ;
    }
    return myString + "\n" + mycr + "SUPER=" + super.toString(recursiveLevel);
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
    DBTransaction transaction = DODS.getDatabaseManager().createTransaction();
    try {
      // This goes through save(transaction), so the referenced DOs are checked and committed too.
      save(transaction);
      transaction.commit();
    } finally {
      // release runs whether save or commit throws. A failed save leaves the transaction
      // uncommitted.
      transaction.release();
    }
  }
  
  
  /**
   * Saves the data in the database, committing the referenced
   * EnumValueDefinitionDOs if they have been loaded.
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
   * @param cascade If true, the referenced EnumValueDefinitionDOs are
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
    // The two-argument modifyDO cascades, the same as save(transaction).
    modifyDO(transaction, false);
    super.save(transaction);

  }

  /**
   * Saves data to the database, committing the referenced
   * EnumValueDefinitionDOs if they have been loaded.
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
   * @param cascade If true, the referenced EnumValueDefinitionDOs are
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
    // With cascade false, neither reference is read or checked, so null references are not refused
    // here.
    modifyDO(transaction, false, cascade);
    super.save(transaction);
  }

  /**
   * Deletes this object from the database in a new transaction.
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
   * Deletes this object from the database.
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
    // super.delete runs before modifyDO, the reverse of the save order.
    super.delete(transaction);
    modifyDO(transaction, true);
  }
  
  /* Override to perform checks and throw an exception if
   * the commit is not permitted.
   */
  protected void okToCommitENUMVALUEDEFINITIONFROMOID(EnumValueDefinitionDO messageObject) 
    throws RefAssertionException {}

  /* Override to perform checks and throw an exception if
   * the delete is not permitted.
   */
  protected void okToDeleteENUMVALUEDEFINITIONFROMOID(EnumValueDefinitionDO messageObject) 
    throws RefAssertionException {}
  
  /* Override to perform checks and throw an exception if
   * the commit is not permitted.
   */
  protected void okToCommitENUMVALUEDEFINITIONTOOID(EnumValueDefinitionDO messageObject) 
    throws RefAssertionException {}

  /* Override to perform checks and throw an exception if
   * the delete is not permitted.
   */
  protected void okToDeleteENUMVALUEDEFINITIONTOOID(EnumValueDefinitionDO messageObject) 
    throws RefAssertionException {}
  

  /**
   * Internal method to control commit/delete actions, cascading
   * commits to the referenced EnumValueDefinitionDOs.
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
   * Internal method to control commit/delete actions. On commit with
   * doCascadeCommits, both referenced EnumValueDefinitionDOs must be set and
   * each is committed too if it has been loaded.
   *
   * @param transaction
   * The transaction through which the DO is written.
   *
   * @param deleteFlag set to TRUE if this object is to be
   *             deleted. False to commit.
   *
   * @param doCascadeCommits set to TRUE if the referenced
   *                         EnumValueDefinitionDOs are to be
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
 
    // The veto hooks run before any transaction work, so a RefAssertionException leaves nothing to
    // roll back.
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

      // Only a transaction created above can reach this check as null. A passed-in transaction was
      // already non-null.
      if (null == transaction) {
  
        throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
    
      }

      // No rows refer to a state transition, so a delete has nothing to cascade.
      if(!deleteFlag && doCascadeCommits) { 

	EnumValueDefinitionDO smObj;
	// Reading the reference goes through checkLoad, so an unloaded object is loaded here. isLoaded
	// below is then true for this object.
	smObj = getENUMVALUEDEFINITIONFROMOID();
	// Both references are required. A commit with cascading fails when either is null.
	if(null == smObj)
	  throw new RefAssertionException("Cannot commit StateTransitionDO ( " + this.toString() + 
	      " ) because ENUMVALUEDEFINITIONFROMOID is not allowed to be null.");

	// Only a loaded referenced object is committed.
	if (smObj.isLoaded()) {
	  // The veto hook for this reference runs before that reference is committed.
	  okToCommitENUMVALUEDEFINITIONFROMOID(smObj);
	  smObj.commit(transaction);
	}

	smObj = getENUMVALUEDEFINITIONTOOID();
	if(null == smObj)
	  throw new RefAssertionException("Cannot commit StateTransitionDO ( " + this.toString() + 
	      " ) because ENUMVALUEDEFINITIONTOOID is not allowed to be null.");

	if (smObj.isLoaded()) {
	  okToCommitENUMVALUEDEFINITIONTOOID(smObj);
	  smObj.commit(transaction);
	}

      }

      if(deleteFlag) {
	transaction.delete(this);
      }
      else {
	// An object never loaded has no values to write, so it is not added to the transaction.
	if (isLoaded()) {
          // This method makes no separate update call. New and existing objects both go through
          // transaction.insert.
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
  
      // Only SQLException is caught. RefAssertionException and the other exceptions pass out
      // unchanged, and a created transaction is released by the finally block without a rollback.
      StringBuffer toThrow = new StringBuffer("Failed to insert/update DO: ");
      toThrow.append(sqle.getMessage());
      
      // Rollback only applies to a transaction created here.
      if (createTransaction) {
        try {
          transaction.rollback();
        }
        catch (SQLException sqle2) {
          // The inserts at position 0 go in reverse order, so the text reads "Rollback failed: ",
          // then the rollback message, a newline, and the original text.
          toThrow.insert(0, "\n");
          toThrow.insert(0, sqle2.getMessage());
          toThrow.insert(0, "Rollback failed: ");
        }
      }

      // The original exception is not chained. Only its message is kept.
      throw new SQLException(toThrow.toString());

    }
    finally {
      // Only a transaction created here is released.
      if (createTransaction) {
        transaction.release();
      }
    }
   
  }
  
}
