/*
 * Maps one row of the GENERICATTRIBUTEDEFINITION table onto a persistent object with nine data
 * columns. The row is loaded lazily into a data struct on first access, and every getter and
 * setter also comes in a variant that checks the caller's access rights. A static Hashtable keyed
 * by the object-id string holds one shared instance per row; refreshCache reloads it in bulk, and
 * addToCache reuses instances already handed out so outside references stay current. Six dependent
 * value tables point back at this row, and the methods here list, add, remove, count and map
 * through them. All writes pass through modifyDO, which queues this row, its referenced enum
 * definition or its dependent rows into one transaction.
 */
package org.veltaza.util.genericstore.data;

import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.RDBColumn;
import com.lutris.dods.builder.generator.query.RDBTable;

import java.io.Serializable;
import java.util.Hashtable;

import org.enhydra.dods.DODS;
import org.veltaza.util.genericstore.GenericStoreDO;

/**
 * Data object for one attribute-definition row. Its field values live in a separate struct that
 * stays null until loadData or initFromResultSet fills it. Every getter and setter calls checkLoad
 * first, so the struct exists before any field is read or written. Instances are reached through
 * the static factory methods rather than public constructors, which lets lookups by id go through
 * the class-wide cache.
 */
public class AttributeDefinitionDO extends GenericStoreDO
         implements Serializable, AttributeDefinitionDOI  {
  /**
   * Table descriptor shared by all the column constants below. Its name matches the string that
   * getTableName returns and the one written into the insert, update and delete statements, so a
   * table rename has to touch all four places together.
   */
  public static final RDBTable table = 
	new RDBTable("GENERICATTRIBUTEDEFINITION");

  /**
   * Descriptor for the object-id column, whose name comes from GenericDO.getPrimaryKeyName().
   * createExisting(RDBColumnValue) accepts only values equal to this column, and
   * createExisting(RDBRow) reads the key through it.
   */
  public static final RDBColumn PrimaryKey =
    new RDBColumn(table, GenericDO.getPrimaryKeyName());
    
  /**
   * Constant false; this class writes to the table directly with its own insert, update and delete
   * statements.
   */
  protected static final boolean isView = false;

  /**
   * Column values of this row. Null means not loaded: isLoaded reports it, checkLoad triggers
   * loadData, and reload sets it back to null. The struct can be shared with the cached instance
   * for the same id, because makeIdentical and addToCache assign the reference instead of copying
   * fields, so a change made through one object shows through the other.
   */
  private AttributeDefinitionDataStruct data = null;

  /**
   * Maps the object-id string, which is the value getHandle returns, to the single cached instance
   * for that row. refreshCache assigns it a new empty table before it queries, so the field is
   * non-null once class initialisation has run, even if that first load failed.
   */
  private static java.util.Hashtable cache;
  /**
   * Holds the previous cache table only while refreshCache runs and is null at every other time.
   * During a refresh, addToCache looks instances up here, so rows that were already cached keep
   * their existing object instead of getting a new one.
   */
  private static java.util.Hashtable oldCache = null;

  static {
   try {
    // Loads every row into the cache when the class is initialised. Any exception is discarded, so
    // a database failure at this point leaves cache as the empty or partly filled table that
    // refreshCache had already assigned, and lookups simply miss until data is loaded another way.
    refreshCache();
   } catch (Exception e) {}
  }

  /**
   * Each string column comes with a maximum-length constant matching the bound its setter hands to
   * markNewValue. KEYVALUE allows 254, the same number setKEYVALUE passes, so the constant and the
   * setter's literal must be changed together.
   */
  public static final RDBColumn KEYVALUE = new RDBColumn(table, "KEYVALUE", true);
  public static final int KEYVALUE_MaxLength = 254;
  /**
   * SHORTNAME is bounded at 12, matching the literal in setSHORTNAME.
   */
  public static final RDBColumn SHORTNAME = new RDBColumn(table, "SHORTNAME", true);
  public static final int SHORTNAME_MaxLength = 12;
  /**
   * LONGNAME is bounded at 100, matching the literal in setLONGNAME.
   */
  public static final RDBColumn LONGNAME = new RDBColumn(table, "LONGNAME", true);
  public static final int LONGNAME_MaxLength = 100;
  /**
   * XMLNAME is bounded at 30, matching the literal in setXMLNAME.
   */
  public static final RDBColumn XMLNAME = new RDBColumn(table, "XMLNAME", true);
  public static final int XMLNAME_MaxLength = 30;
  /**
   * ATTRSCALE is numeric and has no length constant; setATTRSCALE uses the markNewValue overload
   * without bounds.
   */
  public static final RDBColumn ATTRSCALE = new RDBColumn(table, "ATTRSCALE", false);
  /**
   * ATTRTYPE holds at most one character, matching the bound of 1 in setATTRTYPE.
   */
  public static final RDBColumn ATTRTYPE = new RDBColumn(table, "ATTRTYPE", true);
  public static final int ATTRTYPE_MaxLength = 1;
  /**
   * TRANSLATEATTR is a boolean column, so there is no length constant; it is read with getBoolean
   * and bound with the boolean parameter helper.
   */
  public static final RDBColumn TRANSLATEATTR = new RDBColumn(table, "TRANSLATEATTR", true);
  /**
   * ATTROBJECTCLASS has the same 254 bound as KEYVALUE, but its setter is the only string setter
   * here that passes true as the last argument to markNewValue.
   */
  public static final RDBColumn ATTROBJECTCLASS = new RDBColumn(table, "ATTROBJECTCLASS", false);
  public static final int ATTROBJECTCLASS_MaxLength = 254;
  /**
   * Holds the object id of an EnumTypeDefinitionDO. The struct keeps the referenced object itself,
   * initFromResultSet resolves it through EnumTypeDefinitionDO.createExisting, and the insert and
   * update statements bind it through setPrepStmtParam_DO.
   */
  public static final RDBColumn ENUMTYPEDEFINITIONOID = new RDBColumn(table, "ENUMTYPEDEFINITIONOID", false);

  /**
   * One-element array holding the running JDBC parameter position while an insert or update
   * statement is filled. It is an array so the setPrepStmtParam helpers can share one position
   * across calls, and each statement builder resets it to 1.
   */
  private int[] param = null;

  /**
   * Returns the same name as the table descriptor; the SQL builders below write this name out
   * literally as well.
   */
  public String getTableName() {
    return "GENERICATTRIBUTEDEFINITION";
  }

  /**
   * An unloaded object reports false because there is no struct to carry the flag. Instances
   * filled by refreshCache report true, since refreshCache sets the flag on the struct they hold.
   */
  public boolean isReadOnly() {
    if ( null == data )
      return false;
    return data.readOnly;
  }
  
  /**
   * Passes the flag straight to the GenericStoreDO constructor; data stays null until loaded.
   */
  protected AttributeDefinitionDO(boolean internalFlag)
         throws com.lutris.appserver.server.sql.ObjectIdException,
                com.lutris.appserver.server.sql.DatabaseManagerException {
    super(internalFlag);
  }

  /**
   * Builds a new, unsaved instance for createVirgin and createCopy. data stays null, so the first
   * accessor call goes through checkLoad and loadData, which then only attaches an empty struct
   * because the object is either without id or not persistent.
   */
  protected AttributeDefinitionDO() 
       throws com.lutris.appserver.server.sql.ObjectIdException,
              com.lutris.appserver.server.sql.DatabaseManagerException {
    super(false);
  }

  /**
   * True once any struct is attached, including the empty one that loadData attaches to an object
   * that has no row yet.
   */
  public boolean isLoaded() {
    return ( null != data );
  }
  /**
   * Fetches this object's row by object id and takes over its data. The empty struct is attached
   * first, so an object with no id or not yet persistent ends up loaded with empty fields and no
   * database access. For a persistent object a unique query runs: a duplicate id becomes
   * ObjectIdException, a missing row becomes DataObjectException, and the fetched copy is placed
   * in the cache.
   */
  public void loadData()
           throws java.sql.SQLException,
                  com.lutris.appserver.server.sql.ObjectIdException,
                  com.lutris.dods.builder.generator.query.DataObjectException {
    if ( null == data ) {
      data = new AttributeDefinitionDataStruct();
    }

    com.lutris.appserver.server.sql.ObjectId id =
      getOId();
    if ( null == id )
      return;

    // An object that has not been saved has no row to read, so the empty struct stays as its data.
    if ( ! this.isPersistent() )
      return;

    AttributeDefinitionQuery query = new AttributeDefinitionQuery();
    query.setQueryOId(id);
    // requireUniqueInstance makes getNextDO throw NonUniqueQueryException when more than one row
    // carries this id; the catch below reports that as ObjectIdException with the text "Duplicate
    // ObjectId".
    query.requireUniqueInstance();
    query.hitDatabase();
    AttributeDefinitionDO tmp;
    try {
      tmp = query.getNextDO();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.appserver.server.sql.ObjectIdException("Duplicate ObjectId");
    }

    if ( null == tmp ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
          "AttributeDefinitionDO DO not found for id=" + id );
    }
    else {
      // makeIdentical shares tmp's struct instead of copying it, so this object, tmp and any
      // cached instance addToCache updates all see the same values afterwards. Version and new
      // version are both set to the loaded version, so the object starts without a pending version
      // step.
      makeIdentical( tmp );
      setVersion( tmp.getVersion() );
    	setNewVersion( tmp.getVersion() );
    }
    // The fetched copy, not this object, is what goes into the cache. If an instance for the id is
    // already cached, addToCache gives it tmp's struct instead, which keeps the cached object's
    // identity and refreshes its values.
    addToCache( tmp );
  }

  /**
   * Loads data only when no struct is attached; every getter and setter depends on this call.
   * Whatever loadData throws is reported as a DataObjectException whose message names the id and
   * the original message; the original exception is not attached as a cause.
   */
  protected void checkLoad() throws com.lutris.dods.builder.generator.query.DataObjectException {
    if ( null == data ) {
      try {
        loadData();
      }
      catch ( Exception e ) {
        throw new com.lutris.dods.builder.generator.query.DataObjectException(
          "Unable to load data for AttributeDefinitionDO id=" + getOId() + ", error = " + e.getMessage() );
      }
    }
  }

  /**
   * Creates an instance for an existing id without reading the row. createExisting(ObjectId) marks
   * it persistent and calls loadData afterwards; used alone, the object stays unloaded until an
   * accessor runs.
   */
  protected AttributeDefinitionDO(com.lutris.appserver.server.sql.ObjectId id)
    throws java.sql.SQLException,
           com.lutris.appserver.server.sql.ObjectIdException,
           com.lutris.dods.builder.generator.query.DataObjectException,
           com.lutris.appserver.server.sql.DatabaseManagerException {
    super(id);    
  }

  /**
   * Rebuilds the cache from a query over the whole table. The old table stays reachable in
   * oldCache while rows are read, so addToCache can hand fresh data to instances callers already
   * hold instead of replacing them. For example, if an instance with handle 42 is cached and the
   * query returns row 42 again, the old instance receives the new struct and moves into the new
   * table. Rows no longer in the table do not reach the new cache.
   */
  public static void refreshCache()
           throws java.sql.SQLException,
                  com.lutris.appserver.server.sql.DatabaseManagerException,
                  com.lutris.appserver.server.sql.ObjectIdException,
                  com.lutris.dods.builder.generator.query.DataObjectException {
    // The order matters: the old table is parked before cache is replaced, otherwise its instances
    // could not be found while the reload runs.
    oldCache = cache;
    cache = new java.util.Hashtable();
    AttributeDefinitionQuery query = new AttributeDefinitionQuery();
    query.hitDatabase();
    AttributeDefinitionDO tmp;
    try {
      while ( null != (tmp = query.getNextDO()) ) {
        addToCache(tmp);
        // The flag goes onto tmp's struct, which addToCache has just shared with the cached
        // instance when one existed, so the cached object becomes read-only too; that is why the
        // return value of addToCache is not needed here.
        tmp.data.readOnly = true;
      }
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.appserver.server.sql.ObjectIdException("Duplicate ObjectId");
    } finally {
      // Cleared in finally so that, after success or failure alike, addToCache goes back to
      // searching only the current table.
      oldCache = null;
    }
  }

  /**
   * Caches o under its id string and returns the instance that callers should use. If an instance
   * for that id already exists, it receives o's data and version and is returned in place of o. Returns null
   * when o has no id. Synchronized so concurrent additions do not race on the lookup and put.
   */
  public static synchronized AttributeDefinitionDO addToCache(AttributeDefinitionDO o) {
   String hdl;
   try {
    // getHandle throws when the object has no id, and such an object cannot be keyed, so it is not
    // cached and null is returned to the caller.
    hdl = o.getHandle();
   }
   catch (com.lutris.appserver.server.sql.DatabaseManagerException e) {
    return null;
   }

   AttributeDefinitionDO element = null;

   // During refreshCache the search goes to the previous table, because the new one is still being
   // filled; outside a refresh only the current table is searched.
   if ( null != oldCache ) {
    element = (AttributeDefinitionDO)oldCache.get( hdl );
   }
   else
    element = (AttributeDefinitionDO)cache.get( hdl );


   if ( null != element ) {
      // The existing instance takes the new struct by reference together with the incoming
      // version, and o is swapped for it, so the object stored and returned is the one references
      // elsewhere already point to.
      element.data = o.data;
      element.setVersion(o.getVersion());
      element.setNewVersion(o.getVersion());
      o = element;
    }

    // The instance goes into cache even when it was found there already; during a refresh this is
    // what moves it from the old table into the new one.
    cache.put( hdl , o );
    return o;

 }

 /**
  * Enumerates the cached instances of whichever table is current when the field is read. A later
  * refreshCache swaps in a new table and does not change an enumeration already returned. Returns
  * null only if cache was never assigned.
  */
 public static java.util.Enumeration getCacheContents() {
    java.util.Enumeration rslt = null;
    Hashtable ch = null;
    ch = cache;

    if ( null != ch )
      rslt = ch.elements();

    return rslt;
 }

  /**
   * Makes a new unsaved object; nothing reaches the database until commit or save is called.
   */
  public static AttributeDefinitionDO
  createVirgin() throws com.lutris.appserver.server.sql.DatabaseManagerException,
                        com.lutris.appserver.server.sql.ObjectIdException {
    return new AttributeDefinitionDO();
  }
  /**
   * Checks create access for the user before building the object, so a user without that right
   * gets an AccessRightException and no object is created.
   */
  public static AttributeDefinitionDO
  createVirgin(org.veltaza.dods.access.User user)
    throws com.lutris.appserver.server.sql.DatabaseManagerException,
           com.lutris.appserver.server.sql.ObjectIdException,
           org.veltaza.dods.access.AccessException {
    assertDOCreateAccess(user);
    return createVirgin();
  }
  /**
   * Turns a false answer from hasDOCreateAccess into an AccessRightException that records the user
   * and this class name.
   */
  public static void
  assertDOCreateAccess(org.veltaza.dods.access.User user)
    throws org.veltaza.dods.access.AccessException {
    if ( ! hasDOCreateAccess(user) ) {
      throw new org.veltaza.dods.access.AccessRightException(
        "No access !", user, "Get", null, "org.veltaza.util.genericstore.data.AttributeDefinitionDO", null, null, null, null, null);
    }
  }
  /**
   * Create access is judged by class name alone, since no row and no field values exist yet.
   */
  public static boolean
  hasDOCreateAccess(org.veltaza.dods.access.User user)
    throws org.veltaza.dods.access.AccessEvalException {
  	return user.hasDOCreateAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO");
  }

  /**
   * Instance-level way to obtain the loaded or cached object for an id as a GenericStoreDO, so
   * code holding the base type can get instances of this class; a null id yields null.
   */
  public GenericStoreDO createForExisting(java.math.BigDecimal id)
             throws java.sql.SQLException,
                    com.lutris.appserver.server.sql.ObjectIdException,
                    com.lutris.dods.builder.generator.query.DataObjectException,
                    com.lutris.appserver.server.sql.DatabaseManagerException {
    return (GenericStoreDO)createExisting( id );
  }

  /**
   * A null id returns null without touching the database; any other id is wrapped in an ObjectId
   * and resolved by the cache-first lookup.
   */
  public static AttributeDefinitionDO
  createExisting(java.math.BigDecimal id)
    throws java.sql.SQLException,
           com.lutris.appserver.server.sql.ObjectIdException,
           com.lutris.dods.builder.generator.query.DataObjectException,
           com.lutris.appserver.server.sql.DatabaseManagerException {
    if ( null == id )
      return null;
    AttributeDefinitionDO rslt = createExisting(
        new com.lutris.appserver.server.sql.ObjectId(id));
    return rslt;
  }
  /**
   * Loads the object before checking read access, so the row is fetched, and may enter the cache,
   * even when the user is then refused. A null id returns null with no access check at all.
   */
  public static AttributeDefinitionDO
  createExisting(java.math.BigDecimal id, org.veltaza.dods.access.User user)
  	throws java.sql.SQLException,
           com.lutris.appserver.server.sql.ObjectIdException,
           com.lutris.dods.builder.generator.query.DataObjectException,
           com.lutris.appserver.server.sql.DatabaseManagerException,
           org.veltaza.dods.access.AccessException {
    if ( null == id )
      return null;
    AttributeDefinitionDO rslt = createExisting(
        new com.lutris.appserver.server.sql.ObjectId(id));
    rslt.assertDOGetAccess(user);
    return rslt;
  }
  /**
   * Any failure while loading the row is reported as AccessEvalException; the loaded object,
   * cached or freshly read, is then handed to the user's own rule.
   */
  public static boolean
  hasDOGetAccess(java.math.BigDecimal id, org.veltaza.dods.access.User user)
    throws org.veltaza.dods.access.AccessEvalException {
    AttributeDefinitionDO dObj;
    try {
      dObj = createExisting(new com.lutris.appserver.server.sql.ObjectId(id));
    } catch (Exception e) {
      throw new org.veltaza.dods.access.AccessEvalException("Error in hasDoGetAccess/createExisting !",
      	e, user, "Get", null, "org.veltaza.util.genericstore.data.AttributeDefinitionDO", null, null, null, null, null);
    }
    return user.hasDOGetAccess(dObj);
  }
  
  /**
   * Parses the string as a decimal id and loads that object. Every exception is swallowed and null
   * returned, so text such as "abc" that fails BigDecimal parsing and an id with no row give the
   * same result; "42" becomes BigDecimal 42 and follows the cache-first lookup.
   */
  public static AttributeDefinitionDO
  createExisting(String stringId) {
    AttributeDefinitionDO rslt = null;
    try {
      rslt = createExisting(new java.math.BigDecimal(stringId));
    }
    catch ( Exception e ) {
    }
    return rslt;
  }
  /**
   * Read access is checked only when an object was found; for an unparsable or unknown id the
   * result is null and no check runs.
   */
  public static AttributeDefinitionDO
  createExisting(String stringId, org.veltaza.dods.access.User user)
  	throws org.veltaza.dods.access.AccessException {
  	AttributeDefinitionDO rslt = createExisting(stringId);
  	if (rslt!=null)
  		rslt.assertDOGetAccess(user);
    return rslt;
  }
 
  /**
   * createExisting(String) reports bad input as null rather than by throwing, so the user's rule
   * can receive null for an unknown or unparsable id.
   */
  public static boolean
  hasDOGetAccess(String stringId, org.veltaza.dods.access.User user)
    throws org.veltaza.dods.access.AccessEvalException {
    AttributeDefinitionDO dObj;
    try {
      dObj = createExisting(stringId);
    } catch (Exception e) {
      throw new org.veltaza.dods.access.AccessEvalException("Error in hasDoGetAccess/createExisting !",
      	e, user, "Get", null, "org.veltaza.util.genericstore.data.AttributeDefinitionDO", null, null, null, null, null);
    }
    return user.hasDOGetAccess(dObj);
  }

  /**
   * Cache-first lookup: an instance already cached under the id string is returned as it is,
   * without reloading. Otherwise a new instance is marked persistent, loaded and marked clean, so
   * freshly read values do not count as pending changes. The new instance itself is not put into
   * the cache; loadData caches the query's copy, which shares its struct.
   */
  protected static AttributeDefinitionDO
  createExisting(com.lutris.appserver.server.sql.ObjectId id)
    throws java.sql.SQLException,
           com.lutris.appserver.server.sql.ObjectIdException,
           com.lutris.dods.builder.generator.query.DataObjectException,
           com.lutris.appserver.server.sql.DatabaseManagerException {
    if ( null == id )
      return null;
    AttributeDefinitionDO mine = null;
    mine = findCachedObjectByHandle( (id).toString() );
    if ( null != mine ) {
      return mine;
    }
    mine = new AttributeDefinitionDO(id);
    // setPersistent has to come before loadData, because loadData returns early for an object that
    // is not persistent and would leave the fields empty.
    mine.setPersistent(true);
    mine.loadData();
    mine.markClean();
    return mine;
  }
  protected static AttributeDefinitionDO
  createExisting(java.sql.ResultSet rs)
    throws java.sql.SQLException,
           com.lutris.appserver.server.sql.ObjectIdException,
           com.lutris.dods.builder.generator.query.DataObjectException,
           com.lutris.appserver.server.sql.DatabaseManagerException {
    // Builds a fresh instance from the current result-set row on each call, without consulting or
    // updating the cache.
    if ( null == rs )
      return null;
    AttributeDefinitionDO tmp = null;
    return new AttributeDefinitionDO(rs);
  }
  protected static AttributeDefinitionDO
  createExisting(com.lutris.dods.builder.generator.query.RDBRow row)
    throws java.sql.SQLException,
           com.lutris.appserver.server.sql.ObjectIdException,
           com.lutris.dods.builder.generator.query.DataObjectException,
           com.lutris.appserver.server.sql.DatabaseManagerException {
    // Reads the primary-key value out of the row and delegates. Any failure, including a row
    // without the key column, is reported as a DataObjectException saying the key is missing.
    if ( null == row )
      return null;
    AttributeDefinitionDO tmp = null;
    try {
      tmp = createExisting( (row.get(AttributeDefinitionDO.PrimaryKey)) );
    } catch (Exception e) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Cannot create AttributeDefinitionDO, row does not contain AttributeDefinitionDO primary key.");
      }
    return tmp;
  }
  protected static AttributeDefinitionDO
  createExisting(com.lutris.dods.builder.generator.query.RDBColumnValue col)
    throws java.sql.SQLException,
           com.lutris.appserver.server.sql.ObjectIdException,
           com.lutris.dods.builder.generator.query.DataObjectException,
           com.lutris.appserver.server.sql.DatabaseManagerException {
    if ( null == col )
      return null;
    // Only a value of the PrimaryKey column is accepted; a value from any other column is
    // rejected. A null key value then gives null, and a non-null one goes through the BigDecimal
    // lookup.
    if ( ! col.equals(AttributeDefinitionDO.PrimaryKey) ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Cannot create AttributeDefinitionDO, RDBColumnValue is not AttributeDefinitionDO.PrimaryKey.");
    }
    AttributeDefinitionDO tmp = null;
    java.math.BigDecimal tmpId;
    try {
      tmpId = col.getBigDecimal();
    } catch (Exception e) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Cannot create AttributeDefinitionDO, bad primary key.");
    }
    if ( null == tmpId ) {
      return null;
    }
    return createExisting(tmpId);
  }

  public static AttributeDefinitionDO
  createCopy( AttributeDefinitionDataStruct _data )
    throws com.lutris.appserver.server.sql.DatabaseManagerException,
           com.lutris.appserver.server.sql.ObjectIdException {
    // Produces a new unsaved object whose struct is whatever _data.duplicate() returns, so later
    // edits to the new object go to that struct and not to _data.
    AttributeDefinitionDO mine = new AttributeDefinitionDO();
    mine.data = _data.duplicate();
    return mine;
  }
  public static AttributeDefinitionDO
  createCopy( AttributeDefinitionDO prototype )
    throws com.lutris.appserver.server.sql.DatabaseManagerException,
           com.lutris.appserver.server.sql.ObjectIdException {
    AttributeDefinitionDO mine = new AttributeDefinitionDO();
    // A prototype whose data was never loaded yields a copy with no struct either; being unsaved,
    // the copy then gets an empty struct on first access, not the prototype's values.
    if ( null != (prototype).data )
      mine.data = prototype.data.duplicate();
    return mine;
  }
  public static AttributeDefinitionDO
  createCopy(AttributeDefinitionDO _db, org.veltaza.dods.access.User user)
    throws com.lutris.appserver.server.sql.DatabaseManagerException,
           com.lutris.appserver.server.sql.ObjectIdException,
           org.veltaza.dods.access.AccessException {
    // Copy access is checked against the source object before any copy is made.
    _db.assertDOCopyAccess(user);
    return AttributeDefinitionDO.createCopy(_db);
  }

  /**
   * Drops the struct so the next accessor reads the row again through checkLoad; values set but
   * not yet saved are lost. A struct shared with other instances stays attached to them.
   */
  public void reload() {
    data = null;
  }
  /**
   * The handle is the object id in string form, the same key the cache uses; an object without id
   * throws instead of returning null.
   */
  public String getHandle()
           throws com.lutris.appserver.server.sql.DatabaseManagerException {
    String rslt = null;
    if ( null == getOId() )
      throw new com.lutris.appserver.server.sql.DatabaseManagerException("ID not set");
    else
      rslt = getOId().toString();
    return rslt;
  }
  /**
   * False for an object with no id; otherwise the id string is compared with hdl, so a null hdl
   * also gives false.
   */
  public boolean hasMatchingHandle(String hdl) {
    boolean rslt = false;
    if ( null == getOId() )
      rslt = false;
    else
      rslt = getOId().toString().equals(hdl);
    return rslt;
  }


 

  public static AttributeDefinitionDO findCachedObjectByHandle(String hdl) {
    // A null handle is answered before reaching Hashtable.get, which throws on null keys. Only the
    // cache is searched; a miss never reads the database.
    if ( null == hdl ) return null;

    if ( null == cache ) {
    return null;
    }
    return (AttributeDefinitionDO)cache.get(hdl);
  }

  public static AttributeDefinitionDO findCachedObjectByHandle(String hdl, org.veltaza.dods.access.User user)
    throws org.veltaza.dods.access.AccessException {
  	AttributeDefinitionDO rslt = findCachedObjectByHandle(hdl);
  	// Read access is checked only on a hit; a miss returns null without any check.
  	if (rslt!=null)
  		rslt.assertDOGetAccess(user);
    return rslt;
  }



  protected void makeIdentical(AttributeDefinitionDO tmp) {
    // Base-class state is copied first, then tmp's struct is taken by reference, so later changes
    // through either object show in both.
    super.makeIdentical(tmp);
    data = tmp.data;
  }
  /**
   * Both flag methods change the struct, which may be shared with the cached instance; on an
   * unloaded object they do nothing.
   */
  public void makeReadOnly() { if ( null != data ) data.readOnly = true; }
  public void makeReadWrite(){ if ( null != data ) data.readOnly = false;}


  public java.lang.String getKEYVALUE()
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    // Like every plain getter here, this loads the row on first use through checkLoad and then
    // returns the struct field as stored.
    checkLoad();
    return data.KEYVALUE;
  }
  public java.lang.String getKEYVALUE( org.veltaza.dods.access.User user )
  	throws com.lutris.dods.builder.generator.query.DataObjectException,
  	   	   org.veltaza.dods.access.AccessException {
    // Access-checked read in three steps: attribute access judged on the current value, the read
    // itself, then a value check keyed as class name, colon, column. Either check failing throws
    // and the value is not returned.
    assertDOGetAttrKEYVALUEAccess( user );
    java.lang.String attr = getKEYVALUE();
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:KEYVALUE", attr, user);
    return attr;
  }
  public void assertDOGetAttrKEYVALUEAccess(org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Turns a false answer from hasDOGetAttrKEYVALUEAccess into an AccessRightException labelled
   // GetAttr for column KEYVALUE with type String.
   if ( ! hasDOGetAttrKEYVALUEAccess(user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "GetAttr", this, null, "KEYVALUE", null, null, "String", null);
   }
  }
  public boolean hasDOGetAttrKEYVALUEAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  // Loads the row first so the rule sees the current KEYVALUE; a load failure becomes
  	  // AccessEvalException instead of a false answer.
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetAttrKEYVALUEAccess/checkLoad !", e, user, "GetAttr", this, null, "KEYVALUE", null, null, "String", null);
  	}
  	return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:KEYVALUE", this.data.KEYVALUE, user);
  }
  public boolean hasDOGetDOValueKEYVALUEAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	java.lang.String attr;
  	try {
  	  // The value comes through the plain getter; unlike the assert used by getKEYVALUE(user), the
  	  // call below passes no class-and-column key to hasDOGetDOValueAccess.
  	  attr = getKEYVALUE();
  	}  catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetDOValueKEYVALUEAccess/getKEYVALUE !", e, user, "GetAttr", this, null, "KEYVALUE", null, null, "String", null);
  	}
  	return hasDOGetDOValueAccess(attr, user);
  }

  public void
  setKEYVALUE(java.lang.String val)
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    checkLoad();
    // The value stored is what markNewValue returns, not val itself; the upper bound 254 equals
    // KEYVALUE_MaxLength, so the two must be changed together.
    data.KEYVALUE =
      markNewValue(data.KEYVALUE, val, 0, 254, false);
  }
  public void
  setKEYVALUE(java.lang.String val, org.veltaza.dods.access.User user)
	throws com.lutris.dods.builder.generator.query.DataObjectException
			,org.veltaza.dods.access.AccessException {
	// Set access is judged with the proposed value before anything is written; on refusal the
	// field keeps its old value.
	assertDOSetAttrKEYVALUEAccess(val, user);			
    setKEYVALUE(val);
  }
  public void assertDOSetAttrKEYVALUEAccess(java.lang.String val, org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Turns a false answer into an AccessRightException labelled SetAttr for KEYVALUE.
   if ( ! hasDOSetAttrKEYVALUEAccess(val, user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "SetAttr", this, null, "KEYVALUE", null, null, "String", null);
   }
  }
  public boolean hasDOSetAttrKEYVALUEAccess(java.lang.String val, org.veltaza.dods.access.User user)
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOSetAttrKEYVALUEAccess/checkLoad !", e, user, "SetAttr", this, null, "KEYVALUE", null, null, "String", null);
  	}
  	// The rule receives both the current and the proposed KEYVALUE, so it can judge the change
  	// itself and not only the target value.
  	return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:KEYVALUE", this.data.KEYVALUE, val, user);
  }

  public java.lang.String getSHORTNAME()
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    // Returns SHORTNAME as stored, after the first-use load.
    checkLoad();
    return data.SHORTNAME;
  }
  public java.lang.String getSHORTNAME( org.veltaza.dods.access.User user )
  	throws com.lutris.dods.builder.generator.query.DataObjectException,
  	   	   org.veltaza.dods.access.AccessException {
    // Same three-step read as for KEYVALUE, with the key ending in :SHORTNAME.
    assertDOGetAttrSHORTNAMEAccess( user );
    java.lang.String attr = getSHORTNAME();
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:SHORTNAME", attr, user);
    return attr;
  }
  public void assertDOGetAttrSHORTNAMEAccess(org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException labelled GetAttr for SHORTNAME.
   if ( ! hasDOGetAttrSHORTNAMEAccess(user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "GetAttr", this, null, "SHORTNAME", null, null, "String", null);
   }
  }
  public boolean hasDOGetAttrSHORTNAMEAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  // A load failure while evaluating access is reported as AccessEvalException naming this
  	  // method and checkLoad.
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetAttrSHORTNAMEAccess/checkLoad !", e, user, "GetAttr", this, null, "SHORTNAME", null, null, "String", null);
  	}
  	return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:SHORTNAME", this.data.SHORTNAME, user);
  }
  public boolean hasDOGetDOValueSHORTNAMEAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	java.lang.String attr;
  	try {
  	  // Reads through the plain getter, so a first call may trigger the row load; any failure
  	  // becomes AccessEvalException.
  	  attr = getSHORTNAME();
  	}  catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetDOValueSHORTNAMEAccess/getSHORTNAME !", e, user, "GetAttr", this, null, "SHORTNAME", null, null, "String", null);
  	}
  	return hasDOGetDOValueAccess(attr, user);
  }

  public void
  setSHORTNAME(java.lang.String val)
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    checkLoad();
    // Upper bound 12 equals SHORTNAME_MaxLength.
    data.SHORTNAME =
      markNewValue(data.SHORTNAME, val, 0, 12, false);
  }
  public void
  setSHORTNAME(java.lang.String val, org.veltaza.dods.access.User user)
	throws com.lutris.dods.builder.generator.query.DataObjectException
			,org.veltaza.dods.access.AccessException {
	// Checks set access with the new value, then delegates to the plain setter.
	assertDOSetAttrSHORTNAMEAccess(val, user);			
    setSHORTNAME(val);
  }
  public void assertDOSetAttrSHORTNAMEAccess(java.lang.String val, org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException labelled SetAttr for SHORTNAME.
   if ( ! hasDOSetAttrSHORTNAMEAccess(val, user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "SetAttr", this, null, "SHORTNAME", null, null, "String", null);
   }
  }
  public boolean hasDOSetAttrSHORTNAMEAccess(java.lang.String val, org.veltaza.dods.access.User user)
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOSetAttrSHORTNAMEAccess/checkLoad !", e, user, "SetAttr", this, null, "SHORTNAME", null, null, "String", null);
  	}
  	// The rule sees the old and the new SHORTNAME together.
  	return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:SHORTNAME", this.data.SHORTNAME, val, user);
  }

  public java.lang.String getLONGNAME()
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    // Returns LONGNAME as stored, after the first-use load.
    checkLoad();
    return data.LONGNAME;
  }
  public java.lang.String getLONGNAME( org.veltaza.dods.access.User user )
  	throws com.lutris.dods.builder.generator.query.DataObjectException,
  	   	   org.veltaza.dods.access.AccessException {
    // Attribute check, read, then value check keyed with :LONGNAME; the value leaves only when
    // both pass.
    assertDOGetAttrLONGNAMEAccess( user );
    java.lang.String attr = getLONGNAME();
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:LONGNAME", attr, user);
    return attr;
  }
  public void assertDOGetAttrLONGNAMEAccess(org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException labelled GetAttr for LONGNAME.
   if ( ! hasDOGetAttrLONGNAMEAccess(user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "GetAttr", this, null, "LONGNAME", null, null, "String", null);
   }
  }
  public boolean hasDOGetAttrLONGNAMEAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  // The load must succeed before the rule can see the current LONGNAME.
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetAttrLONGNAMEAccess/checkLoad !", e, user, "GetAttr", this, null, "LONGNAME", null, null, "String", null);
  	}
  	return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:LONGNAME", this.data.LONGNAME, user);
  }
  public boolean hasDOGetDOValueLONGNAMEAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	java.lang.String attr;
  	try {
  	  // Any failure while reading becomes AccessEvalException naming getLONGNAME.
  	  attr = getLONGNAME();
  	}  catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetDOValueLONGNAMEAccess/getLONGNAME !", e, user, "GetAttr", this, null, "LONGNAME", null, null, "String", null);
  	}
  	return hasDOGetDOValueAccess(attr, user);
  }

  public void
  setLONGNAME(java.lang.String val)
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    checkLoad();
    // Upper bound 100 equals LONGNAME_MaxLength.
    data.LONGNAME =
      markNewValue(data.LONGNAME, val, 0, 100, false);
  }
  public void
  setLONGNAME(java.lang.String val, org.veltaza.dods.access.User user)
	throws com.lutris.dods.builder.generator.query.DataObjectException
			,org.veltaza.dods.access.AccessException {
	// Set access is judged before the write; refusal leaves LONGNAME unchanged.
	assertDOSetAttrLONGNAMEAccess(val, user);			
    setLONGNAME(val);
  }
  public void assertDOSetAttrLONGNAMEAccess(java.lang.String val, org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException labelled SetAttr for LONGNAME.
   if ( ! hasDOSetAttrLONGNAMEAccess(val, user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "SetAttr", this, null, "LONGNAME", null, null, "String", null);
   }
  }
  public boolean hasDOSetAttrLONGNAMEAccess(java.lang.String val, org.veltaza.dods.access.User user)
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOSetAttrLONGNAMEAccess/checkLoad !", e, user, "SetAttr", this, null, "LONGNAME", null, null, "String", null);
  	}
  	// The rule sees the old and the new LONGNAME together.
  	return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:LONGNAME", this.data.LONGNAME, val, user);
  }

  public java.lang.String getXMLNAME()
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    // Returns XMLNAME as stored, after the first-use load.
    checkLoad();
    return data.XMLNAME;
  }
  public java.lang.String getXMLNAME( org.veltaza.dods.access.User user )
  	throws com.lutris.dods.builder.generator.query.DataObjectException,
  	   	   org.veltaza.dods.access.AccessException {
    // Attribute check, read, then value check keyed with :XMLNAME.
    assertDOGetAttrXMLNAMEAccess( user );
    java.lang.String attr = getXMLNAME();
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:XMLNAME", attr, user);
    return attr;
  }
  public void assertDOGetAttrXMLNAMEAccess(org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException labelled GetAttr for XMLNAME.
   if ( ! hasDOGetAttrXMLNAMEAccess(user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "GetAttr", this, null, "XMLNAME", null, null, "String", null);
   }
  }
  public boolean hasDOGetAttrXMLNAMEAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  // A load failure is reported rather than answered with false.
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetAttrXMLNAMEAccess/checkLoad !", e, user, "GetAttr", this, null, "XMLNAME", null, null, "String", null);
  	}
  	return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:XMLNAME", this.data.XMLNAME, user);
  }
  public boolean hasDOGetDOValueXMLNAMEAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	java.lang.String attr;
  	try {
  	  // Any failure while reading becomes AccessEvalException naming getXMLNAME.
  	  attr = getXMLNAME();
  	}  catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetDOValueXMLNAMEAccess/getXMLNAME !", e, user, "GetAttr", this, null, "XMLNAME", null, null, "String", null);
  	}
  	return hasDOGetDOValueAccess(attr, user);
  }

  public void
  setXMLNAME(java.lang.String val)
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    checkLoad();
    // Upper bound 30 equals XMLNAME_MaxLength.
    data.XMLNAME =
      markNewValue(data.XMLNAME, val, 0, 30, false);
  }
  public void
  setXMLNAME(java.lang.String val, org.veltaza.dods.access.User user)
	throws com.lutris.dods.builder.generator.query.DataObjectException
			,org.veltaza.dods.access.AccessException {
	// Set access is judged before the write.
	assertDOSetAttrXMLNAMEAccess(val, user);			
    setXMLNAME(val);
  }
  public void assertDOSetAttrXMLNAMEAccess(java.lang.String val, org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException labelled SetAttr for XMLNAME.
   if ( ! hasDOSetAttrXMLNAMEAccess(val, user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "SetAttr", this, null, "XMLNAME", null, null, "String", null);
   }
  }
  public boolean hasDOSetAttrXMLNAMEAccess(java.lang.String val, org.veltaza.dods.access.User user)
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOSetAttrXMLNAMEAccess/checkLoad !", e, user, "SetAttr", this, null, "XMLNAME", null, null, "String", null);
  	}
  	// The rule sees the old and the new XMLNAME together.
  	return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:XMLNAME", this.data.XMLNAME, val, user);
  }

  public java.math.BigDecimal getATTRSCALE()
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    // Returns the BigDecimal held in the struct, which may be null.
    checkLoad();
    return data.ATTRSCALE;
  }
  public java.math.BigDecimal getATTRSCALE( org.veltaza.dods.access.User user )
  	throws com.lutris.dods.builder.generator.query.DataObjectException,
  	   	   org.veltaza.dods.access.AccessException {
    // Attribute check, read, then value check keyed with :ATTRSCALE; the value passed on is the
    // BigDecimal as loaded.
    assertDOGetAttrATTRSCALEAccess( user );
    java.math.BigDecimal attr = getATTRSCALE();
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:ATTRSCALE", attr, user);
    return attr;
  }
  public void assertDOGetAttrATTRSCALEAccess(org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException labelled GetAttr for ATTRSCALE with type
   // java.math.BigDecimal.
   if ( ! hasDOGetAttrATTRSCALEAccess(user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "GetAttr", this, null, "ATTRSCALE", null, null, "java.math.BigDecimal", null);
   }
  }
  public boolean hasDOGetAttrATTRSCALEAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  // A load failure is reported as AccessEvalException.
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetAttrATTRSCALEAccess/checkLoad !", e, user, "GetAttr", this, null, "ATTRSCALE", null, null, "java.math.BigDecimal", null);
  	}
  	return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:ATTRSCALE", this.data.ATTRSCALE, user);
  }
  public boolean hasDOGetDOValueATTRSCALEAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	java.math.BigDecimal attr;
  	try {
  	  // Any failure while reading becomes AccessEvalException naming getATTRSCALE.
  	  attr = getATTRSCALE();
  	}  catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetDOValueATTRSCALEAccess/getATTRSCALE !", e, user, "GetAttr", this, null, "ATTRSCALE", null, null, "java.math.BigDecimal", null);
  	}
  	return hasDOGetDOValueAccess(attr, user);
  }

  public void
  setATTRSCALE(java.math.BigDecimal val)
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    checkLoad();
    // Uses the markNewValue overload without length bounds, since the column is numeric.
    data.ATTRSCALE =
      markNewValue(data.ATTRSCALE, val);
  }
  public void
  setATTRSCALE(java.math.BigDecimal val, org.veltaza.dods.access.User user)
	throws com.lutris.dods.builder.generator.query.DataObjectException
			,org.veltaza.dods.access.AccessException {
	// Set access is judged with the proposed BigDecimal before writing.
	assertDOSetAttrATTRSCALEAccess(val, user);			
    setATTRSCALE(val);
  }
  public void assertDOSetAttrATTRSCALEAccess(java.math.BigDecimal val, org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException labelled SetAttr for ATTRSCALE.
   if ( ! hasDOSetAttrATTRSCALEAccess(val, user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "SetAttr", this, null, "ATTRSCALE", null, null, "java.math.BigDecimal", null);
   }
  }
  public boolean hasDOSetAttrATTRSCALEAccess(java.math.BigDecimal val, org.veltaza.dods.access.User user)
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOSetAttrATTRSCALEAccess/checkLoad !", e, user, "SetAttr", this, null, "ATTRSCALE", null, null, "java.math.BigDecimal", null);
  	}
  	// The rule sees the old and the new ATTRSCALE together.
  	return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:ATTRSCALE", this.data.ATTRSCALE, val, user);
  }

  public java.lang.String getATTRTYPE()
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    // Returns ATTRTYPE as stored, after the first-use load.
    checkLoad();
    return data.ATTRTYPE;
  }
  public java.lang.String getATTRTYPE( org.veltaza.dods.access.User user )
  	throws com.lutris.dods.builder.generator.query.DataObjectException,
  	   	   org.veltaza.dods.access.AccessException {
    // Attribute check, read, then value check keyed with :ATTRTYPE.
    assertDOGetAttrATTRTYPEAccess( user );
    java.lang.String attr = getATTRTYPE();
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:ATTRTYPE", attr, user);
    return attr;
  }
  public void assertDOGetAttrATTRTYPEAccess(org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException labelled GetAttr for ATTRTYPE.
   if ( ! hasDOGetAttrATTRTYPEAccess(user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "GetAttr", this, null, "ATTRTYPE", null, null, "String", null);
   }
  }
  public boolean hasDOGetAttrATTRTYPEAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  // A load failure is reported as AccessEvalException.
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetAttrATTRTYPEAccess/checkLoad !", e, user, "GetAttr", this, null, "ATTRTYPE", null, null, "String", null);
  	}
  	return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:ATTRTYPE", this.data.ATTRTYPE, user);
  }
  public boolean hasDOGetDOValueATTRTYPEAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	java.lang.String attr;
  	try {
  	  // Any failure while reading becomes AccessEvalException naming getATTRTYPE.
  	  attr = getATTRTYPE();
  	}  catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetDOValueATTRTYPEAccess/getATTRTYPE !", e, user, "GetAttr", this, null, "ATTRTYPE", null, null, "String", null);
  	}
  	return hasDOGetDOValueAccess(attr, user);
  }

  public void
  setATTRTYPE(java.lang.String val)
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    checkLoad();
    // Upper bound 1 equals ATTRTYPE_MaxLength, so the stored value is at most one character long.
    data.ATTRTYPE =
      markNewValue(data.ATTRTYPE, val, 0, 1, false);
  }
  public void
  setATTRTYPE(java.lang.String val, org.veltaza.dods.access.User user)
	throws com.lutris.dods.builder.generator.query.DataObjectException
			,org.veltaza.dods.access.AccessException {
	// Set access is judged before the write.
	assertDOSetAttrATTRTYPEAccess(val, user);			
    setATTRTYPE(val);
  }
  public void assertDOSetAttrATTRTYPEAccess(java.lang.String val, org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException labelled SetAttr for ATTRTYPE.
   if ( ! hasDOSetAttrATTRTYPEAccess(val, user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "SetAttr", this, null, "ATTRTYPE", null, null, "String", null);
   }
  }
  public boolean hasDOSetAttrATTRTYPEAccess(java.lang.String val, org.veltaza.dods.access.User user)
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOSetAttrATTRTYPEAccess/checkLoad !", e, user, "SetAttr", this, null, "ATTRTYPE", null, null, "String", null);
  	}
  	// The rule sees the old and the new ATTRTYPE together.
  	return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:ATTRTYPE", this.data.ATTRTYPE, val, user);
  }

  public boolean getTRANSLATEATTR()
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    // Returns the primitive flag; a row whose column was SQL NULL was loaded as false.
    checkLoad();
    return data.TRANSLATEATTR;
  }
  public boolean getTRANSLATEATTR( org.veltaza.dods.access.User user )
  	throws com.lutris.dods.builder.generator.query.DataObjectException,
  	   	   org.veltaza.dods.access.AccessException {
    // Attribute check, read, then value check keyed with :TRANSLATEATTR, applied to the boolean
    // just read.
    assertDOGetAttrTRANSLATEATTRAccess( user );
    boolean attr = getTRANSLATEATTR();
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:TRANSLATEATTR", attr, user);
    return attr;
  }
  public void assertDOGetAttrTRANSLATEATTRAccess(org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException labelled GetAttr for TRANSLATEATTR with type boolean.
   if ( ! hasDOGetAttrTRANSLATEATTRAccess(user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "GetAttr", this, null, "TRANSLATEATTR", null, null, "boolean", null);
   }
  }
  public boolean hasDOGetAttrTRANSLATEATTRAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  // A load failure is reported as AccessEvalException.
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetAttrTRANSLATEATTRAccess/checkLoad !", e, user, "GetAttr", this, null, "TRANSLATEATTR", null, null, "boolean", null);
  	}
  	return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:TRANSLATEATTR", this.data.TRANSLATEATTR, user);
  }
  public boolean hasDOGetDOValueTRANSLATEATTRAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	boolean attr;
  	try {
  	  // Any failure while reading becomes AccessEvalException naming getTRANSLATEATTR.
  	  attr = getTRANSLATEATTR();
  	}  catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetDOValueTRANSLATEATTRAccess/getTRANSLATEATTR !", e, user, "GetAttr", this, null, "TRANSLATEATTR", null, null, "boolean", null);
  	}
  	return hasDOGetDOValueAccess(attr, user);
  }

  public void
  setTRANSLATEATTR(boolean val)
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    checkLoad();
    // Uses the boolean overload of markNewValue, which takes no bounds.
    data.TRANSLATEATTR =
      markNewValue(data.TRANSLATEATTR, val);
  }
  public void
  setTRANSLATEATTR(boolean val, org.veltaza.dods.access.User user)
	throws com.lutris.dods.builder.generator.query.DataObjectException
			,org.veltaza.dods.access.AccessException {
	// Set access is judged with the proposed flag before writing.
	assertDOSetAttrTRANSLATEATTRAccess(val, user);			
    setTRANSLATEATTR(val);
  }
  public void assertDOSetAttrTRANSLATEATTRAccess(boolean val, org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException labelled SetAttr for TRANSLATEATTR.
   if ( ! hasDOSetAttrTRANSLATEATTRAccess(val, user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "SetAttr", this, null, "TRANSLATEATTR", null, null, "boolean", null);
   }
  }
  public boolean hasDOSetAttrTRANSLATEATTRAccess(boolean val, org.veltaza.dods.access.User user)
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOSetAttrTRANSLATEATTRAccess/checkLoad !", e, user, "SetAttr", this, null, "TRANSLATEATTR", null, null, "boolean", null);
  	}
  	// The rule sees the old and the new flag together.
  	return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:TRANSLATEATTR", this.data.TRANSLATEATTR, val, user);
  }

  public java.lang.String getATTROBJECTCLASS()
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    // Returns ATTROBJECTCLASS as stored, after the first-use load.
    checkLoad();
    return data.ATTROBJECTCLASS;
  }
  public java.lang.String getATTROBJECTCLASS( org.veltaza.dods.access.User user )
  	throws com.lutris.dods.builder.generator.query.DataObjectException,
  	   	   org.veltaza.dods.access.AccessException {
    // Attribute check, read, then value check keyed with :ATTROBJECTCLASS.
    assertDOGetAttrATTROBJECTCLASSAccess( user );
    java.lang.String attr = getATTROBJECTCLASS();
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:ATTROBJECTCLASS", attr, user);
    return attr;
  }
  public void assertDOGetAttrATTROBJECTCLASSAccess(org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException labelled GetAttr for ATTROBJECTCLASS.
   if ( ! hasDOGetAttrATTROBJECTCLASSAccess(user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "GetAttr", this, null, "ATTROBJECTCLASS", null, null, "String", null);
   }
  }
  public boolean hasDOGetAttrATTROBJECTCLASSAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  // A load failure is reported as AccessEvalException.
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetAttrATTROBJECTCLASSAccess/checkLoad !", e, user, "GetAttr", this, null, "ATTROBJECTCLASS", null, null, "String", null);
  	}
  	return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:ATTROBJECTCLASS", this.data.ATTROBJECTCLASS, user);
  }
  public boolean hasDOGetDOValueATTROBJECTCLASSAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	java.lang.String attr;
  	try {
  	  // Any failure while reading becomes AccessEvalException naming getATTROBJECTCLASS.
  	  attr = getATTROBJECTCLASS();
  	}  catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetDOValueATTROBJECTCLASSAccess/getATTROBJECTCLASS !", e, user, "GetAttr", this, null, "ATTROBJECTCLASS", null, null, "String", null);
  	}
  	return hasDOGetDOValueAccess(attr, user);
  }

  public void
  setATTROBJECTCLASS(java.lang.String val)
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    checkLoad();
    // Bounds 0 and 254 as for KEYVALUE, but the final argument is true here, unlike every other
    // string setter in this class.
    data.ATTROBJECTCLASS =
      markNewValue(data.ATTROBJECTCLASS, val, 0, 254, true);
  }
  public void
  setATTROBJECTCLASS(java.lang.String val, org.veltaza.dods.access.User user)
	throws com.lutris.dods.builder.generator.query.DataObjectException
			,org.veltaza.dods.access.AccessException {
	// Set access is judged before the write.
	assertDOSetAttrATTROBJECTCLASSAccess(val, user);			
    setATTROBJECTCLASS(val);
  }
  public void assertDOSetAttrATTROBJECTCLASSAccess(java.lang.String val, org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException labelled SetAttr for ATTROBJECTCLASS.
   if ( ! hasDOSetAttrATTROBJECTCLASSAccess(val, user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "SetAttr", this, null, "ATTROBJECTCLASS", null, null, "String", null);
   }
  }
  public boolean hasDOSetAttrATTROBJECTCLASSAccess(java.lang.String val, org.veltaza.dods.access.User user)
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOSetAttrATTROBJECTCLASSAccess/checkLoad !", e, user, "SetAttr", this, null, "ATTROBJECTCLASS", null, null, "String", null);
  	}
  	// The rule sees the old and the new ATTROBJECTCLASS together.
  	return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:ATTROBJECTCLASS", this.data.ATTROBJECTCLASS, val, user);
  }

  public org.veltaza.util.genericstore.data.EnumTypeDefinitionDO getENUMTYPEDEFINITIONOID()
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    // Returns the referenced enum definition object held in the struct, not its id; it may be
    // null.
    checkLoad();
    return data.ENUMTYPEDEFINITIONOID;
  }
  public org.veltaza.util.genericstore.data.EnumTypeDefinitionDO getENUMTYPEDEFINITIONOID( org.veltaza.dods.access.User user )
  	throws com.lutris.dods.builder.generator.query.DataObjectException,
  	   	   org.veltaza.dods.access.AccessException {
    // Attribute check, read, then value check keyed with :ENUMTYPEDEFINITIONOID, applied to the
    // referenced object.
    assertDOGetAttrENUMTYPEDEFINITIONOIDAccess( user );
    org.veltaza.util.genericstore.data.EnumTypeDefinitionDO attr = getENUMTYPEDEFINITIONOID();
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:ENUMTYPEDEFINITIONOID", attr, user);
    return attr;
  }
  public void assertDOGetAttrENUMTYPEDEFINITIONOIDAccess(org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException whose type field names EnumTypeDefinitionDO.
   if ( ! hasDOGetAttrENUMTYPEDEFINITIONOIDAccess(user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "GetAttr", this, null, "ENUMTYPEDEFINITIONOID", null, null, "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", null);
   }
  }
  public boolean hasDOGetAttrENUMTYPEDEFINITIONOIDAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  // A load failure is reported as AccessEvalException.
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetAttrENUMTYPEDEFINITIONOIDAccess/checkLoad !", e, user, "GetAttr", this, null, "ENUMTYPEDEFINITIONOID", null, null, "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", null);
  	}
  	return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:ENUMTYPEDEFINITIONOID", this.data.ENUMTYPEDEFINITIONOID, user);
  }
  public boolean hasDOGetDOValueENUMTYPEDEFINITIONOIDAccess( org.veltaza.dods.access.User user )
  	throws org.veltaza.dods.access.AccessEvalException {
  	org.veltaza.util.genericstore.data.EnumTypeDefinitionDO attr;
  	try {
  	  // Any failure while reading becomes AccessEvalException naming getENUMTYPEDEFINITIONOID.
  	  attr = getENUMTYPEDEFINITIONOID();
  	}  catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOGetDOValueENUMTYPEDEFINITIONOIDAccess/getENUMTYPEDEFINITIONOID !", e, user, "GetAttr", this, null, "ENUMTYPEDEFINITIONOID", null, null, "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", null);
  	}
  	return hasDOGetDOValueAccess(attr, user);
  }

  public void
  setENUMTYPEDEFINITIONOID(org.veltaza.util.genericstore.data.EnumTypeDefinitionDO val)
         throws com.lutris.dods.builder.generator.query.DataObjectException {
    checkLoad();
    // The cast narrows markNewValue's result back to EnumTypeDefinitionDO so it fits the struct
    // field.
    data.ENUMTYPEDEFINITIONOID =
      (EnumTypeDefinitionDO)markNewValue(data.ENUMTYPEDEFINITIONOID, val);
  }
  public void
  setENUMTYPEDEFINITIONOID(org.veltaza.util.genericstore.data.EnumTypeDefinitionDO val, org.veltaza.dods.access.User user)
	throws com.lutris.dods.builder.generator.query.DataObjectException
			,org.veltaza.dods.access.AccessException {
	// Set access is judged with the proposed reference before writing.
	assertDOSetAttrENUMTYPEDEFINITIONOIDAccess(val, user);			
    setENUMTYPEDEFINITIONOID(val);
  }
  public void assertDOSetAttrENUMTYPEDEFINITIONOIDAccess(org.veltaza.util.genericstore.data.EnumTypeDefinitionDO val, org.veltaza.dods.access.User user)
	throws org.veltaza.dods.access.AccessException {
   // Refusal becomes AccessRightException labelled SetAttr for ENUMTYPEDEFINITIONOID.
   if ( ! hasDOSetAttrENUMTYPEDEFINITIONOIDAccess(val, user) ) {
   	throw new org.veltaza.dods.access.AccessRightException(
    "No access", user, "SetAttr", this, null, "ENUMTYPEDEFINITIONOID", null, null, "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", null);
   }
  }
  public boolean hasDOSetAttrENUMTYPEDEFINITIONOIDAccess(org.veltaza.util.genericstore.data.EnumTypeDefinitionDO val, org.veltaza.dods.access.User user)
  	throws org.veltaza.dods.access.AccessEvalException {
  	try {
  	  checkLoad();
  	} catch ( Exception e ) {
  		throw new org.veltaza.dods.access.AccessEvalException(
  			"Error in hasDOSetAttrENUMTYPEDEFINITIONOIDAccess/checkLoad !", e, user, "SetAttr", this, null, "ENUMTYPEDEFINITIONOID", null, null, "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", null);
  	}
  	// The rule sees the old and the new reference together.
  	return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeDefinitionDO:ENUMTYPEDEFINITIONOID", this.data.ENUMTYPEDEFINITIONOID, val, user);
  }


  protected AttributeDefinitionDO( java.sql.ResultSet rs)
        throws java.sql.SQLException,
               com.lutris.appserver.server.sql.ObjectIdException,
               com.lutris.dods.builder.generator.query.DataObjectException,
               com.lutris.appserver.server.sql.DatabaseManagerException {
    // super(rs) runs first, then the columns are copied from the same current row, so the result
    // set must already be positioned on it.
    super(rs);
    initFromResultSet( rs );
  }

  private void initFromResultSet( java.sql.ResultSet rs )
        throws java.sql.SQLException,
               com.lutris.appserver.server.sql.ObjectIdException,
               com.lutris.dods.builder.generator.query.DataObjectException,
               com.lutris.appserver.server.sql.DatabaseManagerException {
    // The struct has to exist before any setter runs, because the setters call checkLoad, which
    // would otherwise start a database load. Each column passes through its normal setter, so the
    // same bounds apply to data read from the table.
    data = new AttributeDefinitionDataStruct();
    setKEYVALUE( rs.getString("KEYVALUE") );
    setSHORTNAME( rs.getString("SHORTNAME") );
    setLONGNAME( rs.getString("LONGNAME") );
    setXMLNAME( rs.getString("XMLNAME") );
    setATTRSCALE( rs.getBigDecimal("ATTRSCALE") );
    setATTRTYPE( rs.getString("ATTRTYPE") );
    // JDBC getBoolean returns false for SQL NULL, so a null TRANSLATEATTR loads as false.
    setTRANSLATEATTR( rs.getBoolean("TRANSLATEATTR") );
    setATTROBJECTCLASS( rs.getString("ATTROBJECTCLASS") );
    // The referenced enum definition is resolved by its id through
    // EnumTypeDefinitionDO.createExisting while this row is being read.
    setENUMTYPEDEFINITIONOID(
          EnumTypeDefinitionDO.createExisting(rs.getBigDecimal("ENUMTYPEDEFINITIONOID")) );


    // Called last so the setter calls above, which only copied stored values, are not left as
    // pending changes.
    markClean();

  }
  public java.sql.PreparedStatement
  getInsertStatement(com.lutris.appserver.server.sql.DBConnection con)
    throws java.sql.SQLException {
    StringBuffer sql = new StringBuffer();
    // Lists the nine data columns, then the object-id and version columns, eleven placeholders in
    // all. The set calls below must stay in exactly this order.
    sql.append(
      "insert into GENERICATTRIBUTEDEFINITION ")
    .append("( KEYVALUE, SHORTNAME, LONGNAME, XMLNAME, ATTRSCALE, ATTRTYPE, ")
    .append("TRANSLATEATTR, ATTROBJECTCLASS, ENUMTYPEDEFINITIONOID, ")
    .append(CoreDO.getOIdColumnName()).append(", ")
    .append(CoreDO.getVersionColumnName()).append(" ) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )")
    ;
    java.sql.PreparedStatement ps = con.prepareStatement(sql.toString());
    // param[0] starts at 1, the first JDBC parameter position.
    param = new int[1];
    param[0] = 1;
    try {
      // Each getter may trigger the row load; any failure in this block is rethrown as
      // SQLException carrying only the message.
      setPrepStmtParam_String( ps, param, getKEYVALUE() );
      setPrepStmtParam_String( ps, param, getSHORTNAME() );
      setPrepStmtParam_String( ps, param, getLONGNAME() );
      setPrepStmtParam_String( ps, param, getXMLNAME() );
      setPrepStmtParam_java_math_BigDecimal( ps, param, getATTRSCALE() );
      setPrepStmtParam_String( ps, param, getATTRTYPE() );
      setPrepStmtParam_boolean( ps, param, getTRANSLATEATTR() );
      setPrepStmtParam_String( ps, param, getATTROBJECTCLASS() );  
      setPrepStmtParam_DO( ps, param, getENUMTYPEDEFINITIONOID() );
      // The object id must already be assigned here; its BigDecimal form fills the tenth
      // placeholder.
      setPrepStmtParam_BigDecimal( ps, param, getOId().toBigDecimal() );
      // The new version, not the current one, is written with the inserted row.
      setPrepStmtParam_int( ps, param, getNewVersion() );
    }
    catch ( Exception e ) {
      throw new java.sql.SQLException("Data Object error: " + e.getMessage() );
    }
    return ps;

  }

  public java.sql.PreparedStatement
  getUpdateStatement(com.lutris.appserver.server.sql.DBConnection con)
    throws java.sql.SQLException {
    StringBuffer sql = new StringBuffer();
    // Optimistic update: the version column is set to the new version, and the where clause also
    // requires the stored version to equal the one this object was loaded with. For example,
    // loaded at version 3 with new version 4, the statement writes 4 only where the stored version
    // is still 3; a row changed elsewhere meanwhile matches nothing.
    sql.append(
        "update GENERICATTRIBUTEDEFINITION set ")
       .append(CoreDO.getVersionColumnName()).append(" = ?, ")
       .append("KEYVALUE = ?, SHORTNAME = ?, LONGNAME = ?, XMLNAME = ?, ATTRSCALE = ?, ATTRTYPE = ?, TRANSLATEATTR = ?, ATTROBJECTCLASS = ?, ENUMTYPEDEFINITIONOID = ? ")
       .append("where ").append(CoreDO.getOIdColumnName()).append(" = ? and ")
       .append(CoreDO.getVersionColumnName())
       .append(" = ?");
    java.sql.PreparedStatement ps = con.prepareStatement(sql.toString());
    param = new int[1];
    param[0] = 1;
    try {
      // The first placeholder is the version in the set clause, so binding starts with
      // getNewVersion; the last two bind the id and the old version for the where clause.
      setPrepStmtParam_int( ps, param, getNewVersion() );
      setPrepStmtParam_String( ps, param, getKEYVALUE() );
      setPrepStmtParam_String( ps, param, getSHORTNAME() );
      setPrepStmtParam_String( ps, param, getLONGNAME() );
      setPrepStmtParam_String( ps, param, getXMLNAME() );
      setPrepStmtParam_java_math_BigDecimal( ps, param, getATTRSCALE() );
      setPrepStmtParam_String( ps, param, getATTRTYPE() );
      setPrepStmtParam_boolean( ps, param, getTRANSLATEATTR() );
      setPrepStmtParam_String( ps, param, getATTROBJECTCLASS() );
      setPrepStmtParam_DO( ps, param, getENUMTYPEDEFINITIONOID() );
      setPrepStmtParam_BigDecimal( ps, param, getOId().toBigDecimal() );
      setPrepStmtParam_int( ps, param, getVersion() );
    }
    catch ( Exception e ) {
      throw new java.sql.SQLException("Data Object error: " + e.getMessage() );
    }
    return ps;
  }
  public java.sql.PreparedStatement
  getDeleteStatement(com.lutris.appserver.server.sql.DBConnection con)
    throws java.sql.SQLException {
    // The cache entry is removed as soon as the statement is built, before the delete runs.
    cache.remove( getOId().toString() );
    StringBuffer sql = new StringBuffer();
    // The delete matches on object id only, with no version condition.
    sql.append(
        "delete from GENERICATTRIBUTEDEFINITION \nwhere ").append(CoreDO.getOIdColumnName()).append(" = ?");
    java.sql.PreparedStatement ps = con.prepareStatement(sql.toString());
    ps.setBigDecimal( 1, getOId().toBigDecimal() );
    return ps;
  }

  public String toString() {
    // Uses one level of indentation.
    return toString(1);
  }

  public String toString(int prefix) {
    String _prefix = "";
    // Builds the indent from prefix copies of ". "; prefix 2 gives ". . ".
    for ( int _prefixI = 0; _prefixI < prefix; _prefixI++ )
      _prefix += ". ";
    String rslt = _prefix + "AttributeDefinitionDO:";
    com.lutris.appserver.server.sql.ObjectId oid =
      getOId();
    // An object with no id is shown as "virgin"; an unloaded object shows only its id and the
    // base-class text.
    String oidS = "virgin";
    if ( null != oid )
      oidS = oid.toString();
    rslt += " OID=" + oidS;
    if ( null != data ) {
  	  rslt += "\n" + _prefix + "KEYVALUE=" + data.KEYVALUE;
	  rslt += "\n" + _prefix + "SHORTNAME=" + data.SHORTNAME;
	  rslt += "\n" + _prefix + "LONGNAME=" + data.LONGNAME;
	  rslt += "\n" + _prefix + "XMLNAME=" + data.XMLNAME;
	  rslt += "\n" + _prefix + "ATTRSCALE=" + data.ATTRSCALE;
	  rslt += "\n" + _prefix + "ATTRTYPE=" + data.ATTRTYPE;
	  rslt += "\n" + _prefix + "TRANSLATEATTR=" + data.TRANSLATEATTR;
	  rslt += "\n" + _prefix + "ATTROBJECTCLASS=" + data.ATTROBJECTCLASS;
	  // The referenced enum definition is printed one level deeper so its lines nest under this
	  // object's.
	  rslt += "\n" + _prefix + "ENUMTYPEDEFINITIONOID=" +
	    (null == data.ENUMTYPEDEFINITIONOID ?  null : data.ENUMTYPEDEFINITIONOID.toString(prefix+1));
    }
    rslt += "\n" + _prefix + "SUPER=" + super.toString(prefix);
    return rslt;
  }


  /**
   * Lists every bool value row whose ATTRIBUTEDEFINITIONOID is this object. The query does not
   * require uniqueness, so NonUniqueQueryException is not expected and is reported as an internal
   * error.
   */
  public AttributeBoolValueDO[] getAttributeBoolValueDOArray()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeBoolValueDO[] rslt = null;
    try {
      AttributeBoolValueQuery query = new AttributeBoolValueQuery();
      query.setQueryATTRIBUTEDEFINITIONOID( this );
      rslt = query.getDOArray();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
    }
    finally {
      // Turns a null result from getDOArray into an empty array; while an exception is
      // propagating, this assignment does not reach the caller.
      if ( null == rslt )
        rslt = new AttributeBoolValueDO[0];
    }
    return rslt;
  }
  public AttributeBoolValueDO getAttributeBoolValueDO()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException {
    AttributeBoolValueQuery query = new AttributeBoolValueQuery();
    query.setQueryATTRIBUTEDEFINITIONOID( this );
    // More than one bool value row for this definition makes getNextDO throw
    // NonUniqueQueryException to the caller.
    query.requireUniqueInstance();
    return query.getNextDO();
  }
  public void addAttributeBoolValueDO( AttributeBoolValueDO _do )
       throws java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Passes a null transaction, leaving the choice of transaction to the child's commit.
    this.addAttributeBoolValueDO(_do, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  /**
   * Points the child at this definition and commits it in t; a child that pointed at another
   * definition is moved here.
   */
  public void addAttributeBoolValueDO(
         AttributeBoolValueDO _do,
         com.lutris.appserver.server.sql.DBTransaction t )
       throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                com.lutris.dods.builder.generator.query.DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException {
      (_do).setATTRIBUTEDEFINITIONOID( this );
      (_do).commit(t);
  }
  public void removeAttributeBoolValueDO( AttributeBoolValueDO _do )
       throws java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the removal below.
    this.removeAttributeBoolValueDO(_do, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void removeAttributeBoolValueDO(
         AttributeBoolValueDO _do,
         com.lutris.appserver.server.sql.DBTransaction t )
       throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                com.lutris.dods.builder.generator.query.DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException {
    // Both handles come from getHandle, which throws for an object without id.
    String oHdl = (_do).getATTRIBUTEDEFINITIONOID().getHandle();
    String hdl = this.getHandle();
    // The child is deleted only when it points at this definition; a child belonging to another
    // one raises DataObjectException and nothing is deleted.
    if ( null != oHdl &&
         null != hdl &&
         oHdl.equals(hdl) ) {
      _do.delete(t);
    }
    else {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Object "+_do+" does not refer to object "+this+", cannot be removed this way.");
    }
  }

	public AttributeBoolValueDO[] getAttributeBoolValueDOArray(org.veltaza.dods.access.User user)
	       throws com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    AttributeBoolValueDO[] rslt = null;
	    try {
	      // Same listing with access rules applied: the query is built for the user, and the
	      // filter on this definition is set through the access-checked setter.
	      AttributeBoolValueQuery query = new AttributeBoolValueQuery(user);
	      query.setQueryATTRIBUTEDEFINITIONOID( this, user );
	      rslt = query.getDOArray();
	    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
	      throw new com.lutris.dods.builder.generator.query.DataObjectException(
	      	"INTERNAL ERROR: unexpected NonUniqueQueryException");
	    }
	    finally {
	      if ( null == rslt )
	        rslt = new AttributeBoolValueDO[0];
	    }
	    return rslt;
	  }
	  public AttributeBoolValueDO getAttributeBoolValueDO(org.veltaza.dods.access.User user)
	       throws com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
	              org.veltaza.dods.access.AccessException {
	    // Unique lookup through a query built for the user; several matching rows still raise
	    // NonUniqueQueryException.
	    AttributeBoolValueQuery query = new AttributeBoolValueQuery(user);
	    query.setQueryATTRIBUTEDEFINITIONOID( this, user );
	    query.requireUniqueInstance();
	    return query.getNextDO();
	  }
	  public void addAttributeBoolValueDO( AttributeBoolValueDO _do , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	              com.lutris.appserver.server.sql.DatabaseManagerException,
	              com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.RefAssertionException,
	              DBRowUpdateException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    // Null-transaction form; the user is passed through for the access checks.
	    this.addAttributeBoolValueDO(_do, null, user);
	  }
	  /**
	   * Sets the reference through the access-checked setter, so a refused user stops before the
	   * commit.
	   */
	  public void addAttributeBoolValueDO(
	         AttributeBoolValueDO _do,
	         com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	                com.lutris.appserver.server.sql.DatabaseManagerException,
	                com.lutris.dods.builder.generator.query.DataObjectException,
	                com.lutris.dods.builder.generator.query.RefAssertionException,
	                DBRowUpdateException,
	                com.lutris.dods.builder.generator.query.QueryException,
	                org.veltaza.dods.access.AccessException {
	      (_do).setATTRIBUTEDEFINITIONOID( this, user );
	      (_do).commit(t);
	  }
	  public void removeAttributeBoolValueDO( AttributeBoolValueDO _do , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	              com.lutris.appserver.server.sql.DatabaseManagerException,
	              com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.RefAssertionException,
	              DBRowUpdateException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    // Null-transaction form of the access-checked removal.
	    this.removeAttributeBoolValueDO(_do, null, user);
	  }
	  public void removeAttributeBoolValueDO(
	         AttributeBoolValueDO _do,
	         com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	                com.lutris.appserver.server.sql.DatabaseManagerException,
	                com.lutris.dods.builder.generator.query.DataObjectException,
	                com.lutris.dods.builder.generator.query.RefAssertionException,
	                DBRowUpdateException,
	                com.lutris.dods.builder.generator.query.QueryException,
	                org.veltaza.dods.access.AccessException {
	    // Both the child's reference and the handles are read with access checks, then compared as
	    // in the unchecked version.
	    String oHdl = (_do).getATTRIBUTEDEFINITIONOID(user).getHandle(user);
	    String hdl = this.getHandle(user);
	    if ( null != oHdl &&
	         null != hdl &&
	         oHdl.equals(hdl) ) {
	      _do.delete(t, user);
	    }
	    else {
	      throw new com.lutris.dods.builder.generator.query.DataObjectException(
	        "Object "+_do+" does not refer to object "+this+", cannot be removed this way.");
	    }
	  }
	public int getAttributeBoolValueDOArrayCount()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
              java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException {
    // Counts the matching rows in the database without loading them.
    int rslt = 0;
    AttributeBoolValueQuery query = new AttributeBoolValueQuery();
    query.setQueryATTRIBUTEDEFINITIONOID( this );
    return query.getCount();
  }
	public int getAttributeBoolValueDOArrayCount( org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
              java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              org.veltaza.dods.access.AccessException {
    int rslt = 0;
    // Counts through a query built for the user, with the filter set under access checks.
    AttributeBoolValueQuery query = new AttributeBoolValueQuery(user);
    query.setQueryATTRIBUTEDEFINITIONOID( this , user);
    return query.getCount();
  }
  /**
   * Lists every date value row pointing at this definition, with an empty array when getDOArray
   * gives null.
   */
  public AttributeDateValueDO[] getAttributeDateValueDOArray()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeDateValueDO[] rslt = null;
    try {
      AttributeDateValueQuery query = new AttributeDateValueQuery();
      query.setQueryATTRIBUTEDEFINITIONOID( this );
      rslt = query.getDOArray();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
    }
    finally {
      if ( null == rslt )
        rslt = new AttributeDateValueDO[0];
    }
    return rslt;
  }
  public AttributeDateValueDO getAttributeDateValueDO()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException {
    // At most one date value row is expected; more make getNextDO throw NonUniqueQueryException.
    AttributeDateValueQuery query = new AttributeDateValueQuery();
    query.setQueryATTRIBUTEDEFINITIONOID( this );
    query.requireUniqueInstance();
    return query.getNextDO();
  }
  public void addAttributeDateValueDO( AttributeDateValueDO _do )
       throws java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the add below.
    this.addAttributeDateValueDO(_do, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  /**
   * Points the date value row at this definition and commits it in t.
   */
  public void addAttributeDateValueDO(
         AttributeDateValueDO _do,
         com.lutris.appserver.server.sql.DBTransaction t )
       throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                com.lutris.dods.builder.generator.query.DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException {
      (_do).setATTRIBUTEDEFINITIONOID( this );
      (_do).commit(t);
  }
  public void removeAttributeDateValueDO( AttributeDateValueDO _do )
       throws java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the removal below.
    this.removeAttributeDateValueDO(_do, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void removeAttributeDateValueDO(
         AttributeDateValueDO _do,
         com.lutris.appserver.server.sql.DBTransaction t )
       throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                com.lutris.dods.builder.generator.query.DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException {
    // Compares the child's reference with this definition by handle before deleting.
    String oHdl = (_do).getATTRIBUTEDEFINITIONOID().getHandle();
    String hdl = this.getHandle();
    // A mismatch raises DataObjectException and leaves the row untouched.
    if ( null != oHdl &&
         null != hdl &&
         oHdl.equals(hdl) ) {
      _do.delete(t);
    }
    else {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Object "+_do+" does not refer to object "+this+", cannot be removed this way.");
    }
  }

	public AttributeDateValueDO[] getAttributeDateValueDOArray(org.veltaza.dods.access.User user)
	       throws com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    AttributeDateValueDO[] rslt = null;
	    try {
	      // Query built for the user; the definition filter is set with access checks.
	      AttributeDateValueQuery query = new AttributeDateValueQuery(user);
	      query.setQueryATTRIBUTEDEFINITIONOID( this, user );
	      rslt = query.getDOArray();
	    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
	      throw new com.lutris.dods.builder.generator.query.DataObjectException(
	      	"INTERNAL ERROR: unexpected NonUniqueQueryException");
	    }
	    finally {
	      if ( null == rslt )
	        rslt = new AttributeDateValueDO[0];
	    }
	    return rslt;
	  }
	  public AttributeDateValueDO getAttributeDateValueDO(org.veltaza.dods.access.User user)
	       throws com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
	              org.veltaza.dods.access.AccessException {
	    // Unique lookup for the user; several matches still raise NonUniqueQueryException.
	    AttributeDateValueQuery query = new AttributeDateValueQuery(user);
	    query.setQueryATTRIBUTEDEFINITIONOID( this, user );
	    query.requireUniqueInstance();
	    return query.getNextDO();
	  }
	  public void addAttributeDateValueDO( AttributeDateValueDO _do , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	              com.lutris.appserver.server.sql.DatabaseManagerException,
	              com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.RefAssertionException,
	              DBRowUpdateException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    // Null-transaction form of the access-checked add.
	    this.addAttributeDateValueDO(_do, null, user);
	  }
	  /**
	   * The reference is set with access checks before the commit.
	   */
	  public void addAttributeDateValueDO(
	         AttributeDateValueDO _do,
	         com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	                com.lutris.appserver.server.sql.DatabaseManagerException,
	                com.lutris.dods.builder.generator.query.DataObjectException,
	                com.lutris.dods.builder.generator.query.RefAssertionException,
	                DBRowUpdateException,
	                com.lutris.dods.builder.generator.query.QueryException,
	                org.veltaza.dods.access.AccessException {
	      (_do).setATTRIBUTEDEFINITIONOID( this, user );
	      (_do).commit(t);
	  }
	  public void removeAttributeDateValueDO( AttributeDateValueDO _do , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	              com.lutris.appserver.server.sql.DatabaseManagerException,
	              com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.RefAssertionException,
	              DBRowUpdateException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    // Null-transaction form of the access-checked removal.
	    this.removeAttributeDateValueDO(_do, null, user);
	  }
	  public void removeAttributeDateValueDO(
	         AttributeDateValueDO _do,
	         com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	                com.lutris.appserver.server.sql.DatabaseManagerException,
	                com.lutris.dods.builder.generator.query.DataObjectException,
	                com.lutris.dods.builder.generator.query.RefAssertionException,
	                DBRowUpdateException,
	                com.lutris.dods.builder.generator.query.QueryException,
	                org.veltaza.dods.access.AccessException {
	    // Reads the child's reference and both handles with access checks before comparing them.
	    String oHdl = (_do).getATTRIBUTEDEFINITIONOID(user).getHandle(user);
	    String hdl = this.getHandle(user);
	    if ( null != oHdl &&
	         null != hdl &&
	         oHdl.equals(hdl) ) {
	      _do.delete(t, user);
	    }
	    else {
	      throw new com.lutris.dods.builder.generator.query.DataObjectException(
	        "Object "+_do+" does not refer to object "+this+", cannot be removed this way.");
	    }
	  }
	public int getAttributeDateValueDOArrayCount()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
              java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException {
    int rslt = 0;
    // Counts date value rows for this definition without loading them.
    AttributeDateValueQuery query = new AttributeDateValueQuery();
    query.setQueryATTRIBUTEDEFINITIONOID( this );
    return query.getCount();
  }
	public int getAttributeDateValueDOArrayCount( org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
              java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              org.veltaza.dods.access.AccessException {
    int rslt = 0;
    // User-aware count through an access-checked query.
    AttributeDateValueQuery query = new AttributeDateValueQuery(user);
    query.setQueryATTRIBUTEDEFINITIONOID( this , user);
    return query.getCount();
  }
  /**
   * Lists every enum value row pointing at this definition. Enum value rows have no mapping
   * helpers further down, unlike the other five value kinds.
   */
  public AttributeEnumValueDO[] getAttributeEnumValueDOArray()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeEnumValueDO[] rslt = null;
    try {
      AttributeEnumValueQuery query = new AttributeEnumValueQuery();
      query.setQueryATTRIBUTEDEFINITIONOID( this );
      rslt = query.getDOArray();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
    }
    finally {
      if ( null == rslt )
        rslt = new AttributeEnumValueDO[0];
    }
    return rslt;
  }
  public AttributeEnumValueDO getAttributeEnumValueDO()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException {
    // At most one enum value row is expected; more make getNextDO throw NonUniqueQueryException.
    AttributeEnumValueQuery query = new AttributeEnumValueQuery();
    query.setQueryATTRIBUTEDEFINITIONOID( this );
    query.requireUniqueInstance();
    return query.getNextDO();
  }
  public void addAttributeEnumValueDO( AttributeEnumValueDO _do )
       throws java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the add below.
    this.addAttributeEnumValueDO(_do, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  /**
   * Points the enum value row at this definition and commits it in t.
   */
  public void addAttributeEnumValueDO(
         AttributeEnumValueDO _do,
         com.lutris.appserver.server.sql.DBTransaction t )
       throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                com.lutris.dods.builder.generator.query.DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException {
      (_do).setATTRIBUTEDEFINITIONOID( this );
      (_do).commit(t);
  }
  public void removeAttributeEnumValueDO( AttributeEnumValueDO _do )
       throws java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the removal below.
    this.removeAttributeEnumValueDO(_do, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void removeAttributeEnumValueDO(
         AttributeEnumValueDO _do,
         com.lutris.appserver.server.sql.DBTransaction t )
       throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                com.lutris.dods.builder.generator.query.DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException {
    // The child is deleted only when its reference has this definition's handle.
    String oHdl = (_do).getATTRIBUTEDEFINITIONOID().getHandle();
    String hdl = this.getHandle();
    // A mismatch raises DataObjectException naming both objects.
    if ( null != oHdl &&
         null != hdl &&
         oHdl.equals(hdl) ) {
      _do.delete(t);
    }
    else {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Object "+_do+" does not refer to object "+this+", cannot be removed this way.");
    }
  }

	public AttributeEnumValueDO[] getAttributeEnumValueDOArray(org.veltaza.dods.access.User user)
	       throws com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    AttributeEnumValueDO[] rslt = null;
	    try {
	      // Query built for the user; the definition filter is set with access checks.
	      AttributeEnumValueQuery query = new AttributeEnumValueQuery(user);
	      query.setQueryATTRIBUTEDEFINITIONOID( this, user );
	      rslt = query.getDOArray();
	    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
	      throw new com.lutris.dods.builder.generator.query.DataObjectException(
	      	"INTERNAL ERROR: unexpected NonUniqueQueryException");
	    }
	    finally {
	      if ( null == rslt )
	        rslt = new AttributeEnumValueDO[0];
	    }
	    return rslt;
	  }
	  public AttributeEnumValueDO getAttributeEnumValueDO(org.veltaza.dods.access.User user)
	       throws com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
	              org.veltaza.dods.access.AccessException {
	    // Unique lookup for the user.
	    AttributeEnumValueQuery query = new AttributeEnumValueQuery(user);
	    query.setQueryATTRIBUTEDEFINITIONOID( this, user );
	    query.requireUniqueInstance();
	    return query.getNextDO();
	  }
	  public void addAttributeEnumValueDO( AttributeEnumValueDO _do , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	              com.lutris.appserver.server.sql.DatabaseManagerException,
	              com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.RefAssertionException,
	              DBRowUpdateException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    // Null-transaction form of the access-checked add.
	    this.addAttributeEnumValueDO(_do, null, user);
	  }
	  /**
	   * The reference is set with access checks before the commit.
	   */
	  public void addAttributeEnumValueDO(
	         AttributeEnumValueDO _do,
	         com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	                com.lutris.appserver.server.sql.DatabaseManagerException,
	                com.lutris.dods.builder.generator.query.DataObjectException,
	                com.lutris.dods.builder.generator.query.RefAssertionException,
	                DBRowUpdateException,
	                com.lutris.dods.builder.generator.query.QueryException,
	                org.veltaza.dods.access.AccessException {
	      (_do).setATTRIBUTEDEFINITIONOID( this, user );
	      (_do).commit(t);
	  }
	  public void removeAttributeEnumValueDO( AttributeEnumValueDO _do , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	              com.lutris.appserver.server.sql.DatabaseManagerException,
	              com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.RefAssertionException,
	              DBRowUpdateException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    // Null-transaction form of the access-checked removal.
	    this.removeAttributeEnumValueDO(_do, null, user);
	  }
	  public void removeAttributeEnumValueDO(
	         AttributeEnumValueDO _do,
	         com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	                com.lutris.appserver.server.sql.DatabaseManagerException,
	                com.lutris.dods.builder.generator.query.DataObjectException,
	                com.lutris.dods.builder.generator.query.RefAssertionException,
	                DBRowUpdateException,
	                com.lutris.dods.builder.generator.query.QueryException,
	                org.veltaza.dods.access.AccessException {
	    // Reference and handles are read with access checks before comparing.
	    String oHdl = (_do).getATTRIBUTEDEFINITIONOID(user).getHandle(user);
	    String hdl = this.getHandle(user);
	    if ( null != oHdl &&
	         null != hdl &&
	         oHdl.equals(hdl) ) {
	      _do.delete(t, user);
	    }
	    else {
	      throw new com.lutris.dods.builder.generator.query.DataObjectException(
	        "Object "+_do+" does not refer to object "+this+", cannot be removed this way.");
	    }
	  }
	public int getAttributeEnumValueDOArrayCount()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
              java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException {
    int rslt = 0;
    // Counts enum value rows for this definition without loading them.
    AttributeEnumValueQuery query = new AttributeEnumValueQuery();
    query.setQueryATTRIBUTEDEFINITIONOID( this );
    return query.getCount();
  }
	public int getAttributeEnumValueDOArrayCount( org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
              java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              org.veltaza.dods.access.AccessException {
    int rslt = 0;
    // User-aware count through an access-checked query.
    AttributeEnumValueQuery query = new AttributeEnumValueQuery(user);
    query.setQueryATTRIBUTEDEFINITIONOID( this , user);
    return query.getCount();
  }
  /**
   * Lists every number value row pointing at this definition, with an empty array when getDOArray
   * gives null.
   */
  public AttributeNumberValueDO[] getAttributeNumberValueDOArray()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeNumberValueDO[] rslt = null;
    try {
      AttributeNumberValueQuery query = new AttributeNumberValueQuery();
      query.setQueryATTRIBUTEDEFINITIONOID( this );
      rslt = query.getDOArray();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
    }
    finally {
      if ( null == rslt )
        rslt = new AttributeNumberValueDO[0];
    }
    return rslt;
  }
  public AttributeNumberValueDO getAttributeNumberValueDO()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException {
    // At most one number value row is expected; more make getNextDO throw NonUniqueQueryException.
    AttributeNumberValueQuery query = new AttributeNumberValueQuery();
    query.setQueryATTRIBUTEDEFINITIONOID( this );
    query.requireUniqueInstance();
    return query.getNextDO();
  }
  public void addAttributeNumberValueDO( AttributeNumberValueDO _do )
       throws java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the add below.
    this.addAttributeNumberValueDO(_do, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  /**
   * Points the number value row at this definition and commits it in t.
   */
  public void addAttributeNumberValueDO(
         AttributeNumberValueDO _do,
         com.lutris.appserver.server.sql.DBTransaction t )
       throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                com.lutris.dods.builder.generator.query.DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException {
      (_do).setATTRIBUTEDEFINITIONOID( this );
      (_do).commit(t);
  }
  public void removeAttributeNumberValueDO( AttributeNumberValueDO _do )
       throws java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the removal below.
    this.removeAttributeNumberValueDO(_do, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void removeAttributeNumberValueDO(
         AttributeNumberValueDO _do,
         com.lutris.appserver.server.sql.DBTransaction t )
       throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                com.lutris.dods.builder.generator.query.DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException {
    // The child is deleted only when its reference has this definition's handle.
    String oHdl = (_do).getATTRIBUTEDEFINITIONOID().getHandle();
    String hdl = this.getHandle();
    // A mismatch raises DataObjectException and nothing is deleted.
    if ( null != oHdl &&
         null != hdl &&
         oHdl.equals(hdl) ) {
      _do.delete(t);
    }
    else {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Object "+_do+" does not refer to object "+this+", cannot be removed this way.");
    }
  }

	public AttributeNumberValueDO[] getAttributeNumberValueDOArray(org.veltaza.dods.access.User user)
	       throws com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    AttributeNumberValueDO[] rslt = null;
	    try {
	      // Query built for the user; the definition filter is set with access checks.
	      AttributeNumberValueQuery query = new AttributeNumberValueQuery(user);
	      query.setQueryATTRIBUTEDEFINITIONOID( this, user );
	      rslt = query.getDOArray();
	    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
	      throw new com.lutris.dods.builder.generator.query.DataObjectException(
	      	"INTERNAL ERROR: unexpected NonUniqueQueryException");
	    }
	    finally {
	      if ( null == rslt )
	        rslt = new AttributeNumberValueDO[0];
	    }
	    return rslt;
	  }
	  public AttributeNumberValueDO getAttributeNumberValueDO(org.veltaza.dods.access.User user)
	       throws com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
	              org.veltaza.dods.access.AccessException {
	    // Unique lookup for the user.
	    AttributeNumberValueQuery query = new AttributeNumberValueQuery(user);
	    query.setQueryATTRIBUTEDEFINITIONOID( this, user );
	    query.requireUniqueInstance();
	    return query.getNextDO();
	  }
	  public void addAttributeNumberValueDO( AttributeNumberValueDO _do , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	              com.lutris.appserver.server.sql.DatabaseManagerException,
	              com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.RefAssertionException,
	              DBRowUpdateException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    // Null-transaction form of the access-checked add.
	    this.addAttributeNumberValueDO(_do, null, user);
	  }
	  /**
	   * The reference is set with access checks before the commit.
	   */
	  public void addAttributeNumberValueDO(
	         AttributeNumberValueDO _do,
	         com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	                com.lutris.appserver.server.sql.DatabaseManagerException,
	                com.lutris.dods.builder.generator.query.DataObjectException,
	                com.lutris.dods.builder.generator.query.RefAssertionException,
	                DBRowUpdateException,
	                com.lutris.dods.builder.generator.query.QueryException,
	                org.veltaza.dods.access.AccessException {
	      (_do).setATTRIBUTEDEFINITIONOID( this, user );
	      (_do).commit(t);
	  }
	  public void removeAttributeNumberValueDO( AttributeNumberValueDO _do , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	              com.lutris.appserver.server.sql.DatabaseManagerException,
	              com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.RefAssertionException,
	              DBRowUpdateException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    // Null-transaction form of the access-checked removal.
	    this.removeAttributeNumberValueDO(_do, null, user);
	  }
	  public void removeAttributeNumberValueDO(
	         AttributeNumberValueDO _do,
	         com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	                com.lutris.appserver.server.sql.DatabaseManagerException,
	                com.lutris.dods.builder.generator.query.DataObjectException,
	                com.lutris.dods.builder.generator.query.RefAssertionException,
	                DBRowUpdateException,
	                com.lutris.dods.builder.generator.query.QueryException,
	                org.veltaza.dods.access.AccessException {
	    // Reference and handles are read with access checks before comparing.
	    String oHdl = (_do).getATTRIBUTEDEFINITIONOID(user).getHandle(user);
	    String hdl = this.getHandle(user);
	    if ( null != oHdl &&
	         null != hdl &&
	         oHdl.equals(hdl) ) {
	      _do.delete(t, user);
	    }
	    else {
	      throw new com.lutris.dods.builder.generator.query.DataObjectException(
	        "Object "+_do+" does not refer to object "+this+", cannot be removed this way.");
	    }
	  }
	public int getAttributeNumberValueDOArrayCount()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
              java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException {
    int rslt = 0;
    // Counts number value rows for this definition without loading them.
    AttributeNumberValueQuery query = new AttributeNumberValueQuery();
    query.setQueryATTRIBUTEDEFINITIONOID( this );
    return query.getCount();
  }
	public int getAttributeNumberValueDOArrayCount( org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
              java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              org.veltaza.dods.access.AccessException {
    int rslt = 0;
    // User-aware count through an access-checked query.
    AttributeNumberValueQuery query = new AttributeNumberValueQuery(user);
    query.setQueryATTRIBUTEDEFINITIONOID( this , user);
    return query.getCount();
  }
  /**
   * Lists every object value row pointing at this definition, with an empty array when getDOArray
   * gives null.
   */
  public AttributeObjectValueDO[] getAttributeObjectValueDOArray()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeObjectValueDO[] rslt = null;
    try {
      AttributeObjectValueQuery query = new AttributeObjectValueQuery();
      query.setQueryATTRIBUTEDEFINITIONOID( this );
      rslt = query.getDOArray();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
    }
    finally {
      if ( null == rslt )
        rslt = new AttributeObjectValueDO[0];
    }
    return rslt;
  }
  public AttributeObjectValueDO getAttributeObjectValueDO()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException {
    // At most one object value row is expected; more make getNextDO throw NonUniqueQueryException.
    AttributeObjectValueQuery query = new AttributeObjectValueQuery();
    query.setQueryATTRIBUTEDEFINITIONOID( this );
    query.requireUniqueInstance();
    return query.getNextDO();
  }
  public void addAttributeObjectValueDO( AttributeObjectValueDO _do )
       throws java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the add below.
    this.addAttributeObjectValueDO(_do, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  /**
   * Points the object value row at this definition and commits it in t.
   */
  public void addAttributeObjectValueDO(
         AttributeObjectValueDO _do,
         com.lutris.appserver.server.sql.DBTransaction t )
       throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                com.lutris.dods.builder.generator.query.DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException {
      (_do).setATTRIBUTEDEFINITIONOID( this );
      (_do).commit(t);
  }
  public void removeAttributeObjectValueDO( AttributeObjectValueDO _do )
       throws java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the removal below.
    this.removeAttributeObjectValueDO(_do, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void removeAttributeObjectValueDO(
         AttributeObjectValueDO _do,
         com.lutris.appserver.server.sql.DBTransaction t )
       throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                com.lutris.dods.builder.generator.query.DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException {
    // The child is deleted only when its reference has this definition's handle.
    String oHdl = (_do).getATTRIBUTEDEFINITIONOID().getHandle();
    String hdl = this.getHandle();
    // A mismatch raises DataObjectException and nothing is deleted.
    if ( null != oHdl &&
         null != hdl &&
         oHdl.equals(hdl) ) {
      _do.delete(t);
    }
    else {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Object "+_do+" does not refer to object "+this+", cannot be removed this way.");
    }
  }

	public AttributeObjectValueDO[] getAttributeObjectValueDOArray(org.veltaza.dods.access.User user)
	       throws com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    AttributeObjectValueDO[] rslt = null;
	    try {
	      // Query built for the user; the definition filter is set with access checks.
	      AttributeObjectValueQuery query = new AttributeObjectValueQuery(user);
	      query.setQueryATTRIBUTEDEFINITIONOID( this, user );
	      rslt = query.getDOArray();
	    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
	      throw new com.lutris.dods.builder.generator.query.DataObjectException(
	      	"INTERNAL ERROR: unexpected NonUniqueQueryException");
	    }
	    finally {
	      if ( null == rslt )
	        rslt = new AttributeObjectValueDO[0];
	    }
	    return rslt;
	  }
	  public AttributeObjectValueDO getAttributeObjectValueDO(org.veltaza.dods.access.User user)
	       throws com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
	              org.veltaza.dods.access.AccessException {
	    // Unique lookup for the user.
	    AttributeObjectValueQuery query = new AttributeObjectValueQuery(user);
	    query.setQueryATTRIBUTEDEFINITIONOID( this, user );
	    query.requireUniqueInstance();
	    return query.getNextDO();
	  }
	  public void addAttributeObjectValueDO( AttributeObjectValueDO _do , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	              com.lutris.appserver.server.sql.DatabaseManagerException,
	              com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.RefAssertionException,
	              DBRowUpdateException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    // Null-transaction form of the access-checked add.
	    this.addAttributeObjectValueDO(_do, null, user);
	  }
	  /**
	   * The reference is set with access checks before the commit.
	   */
	  public void addAttributeObjectValueDO(
	         AttributeObjectValueDO _do,
	         com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	                com.lutris.appserver.server.sql.DatabaseManagerException,
	                com.lutris.dods.builder.generator.query.DataObjectException,
	                com.lutris.dods.builder.generator.query.RefAssertionException,
	                DBRowUpdateException,
	                com.lutris.dods.builder.generator.query.QueryException,
	                org.veltaza.dods.access.AccessException {
	      (_do).setATTRIBUTEDEFINITIONOID( this, user );
	      (_do).commit(t);
	  }
	  public void removeAttributeObjectValueDO( AttributeObjectValueDO _do , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	              com.lutris.appserver.server.sql.DatabaseManagerException,
	              com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.RefAssertionException,
	              DBRowUpdateException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    // Null-transaction form of the access-checked removal.
	    this.removeAttributeObjectValueDO(_do, null, user);
	  }
	  public void removeAttributeObjectValueDO(
	         AttributeObjectValueDO _do,
	         com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	                com.lutris.appserver.server.sql.DatabaseManagerException,
	                com.lutris.dods.builder.generator.query.DataObjectException,
	                com.lutris.dods.builder.generator.query.RefAssertionException,
	                DBRowUpdateException,
	                com.lutris.dods.builder.generator.query.QueryException,
	                org.veltaza.dods.access.AccessException {
	    // Reference and handles are read with access checks before comparing.
	    String oHdl = (_do).getATTRIBUTEDEFINITIONOID(user).getHandle(user);
	    String hdl = this.getHandle(user);
	    if ( null != oHdl &&
	         null != hdl &&
	         oHdl.equals(hdl) ) {
	      _do.delete(t, user);
	    }
	    else {
	      throw new com.lutris.dods.builder.generator.query.DataObjectException(
	        "Object "+_do+" does not refer to object "+this+", cannot be removed this way.");
	    }
	  }
	public int getAttributeObjectValueDOArrayCount()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
              java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException {
    int rslt = 0;
    // Counts object value rows for this definition without loading them.
    AttributeObjectValueQuery query = new AttributeObjectValueQuery();
    query.setQueryATTRIBUTEDEFINITIONOID( this );
    return query.getCount();
  }
	public int getAttributeObjectValueDOArrayCount( org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
              java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              org.veltaza.dods.access.AccessException {
    int rslt = 0;
    // User-aware count through an access-checked query.
    AttributeObjectValueQuery query = new AttributeObjectValueQuery(user);
    query.setQueryATTRIBUTEDEFINITIONOID( this , user);
    return query.getCount();
  }
  /**
   * Lists every string value row pointing at this definition, with an empty array when getDOArray
   * gives null.
   */
  public AttributeStringValueDO[] getAttributeStringValueDOArray()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeStringValueDO[] rslt = null;
    try {
      AttributeStringValueQuery query = new AttributeStringValueQuery();
      query.setQueryATTRIBUTEDEFINITIONOID( this );
      rslt = query.getDOArray();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
    }
    finally {
      if ( null == rslt )
        rslt = new AttributeStringValueDO[0];
    }
    return rslt;
  }
  public AttributeStringValueDO getAttributeStringValueDO()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException {
    // At most one string value row is expected; more make getNextDO throw NonUniqueQueryException.
    AttributeStringValueQuery query = new AttributeStringValueQuery();
    query.setQueryATTRIBUTEDEFINITIONOID( this );
    query.requireUniqueInstance();
    return query.getNextDO();
  }
  public void addAttributeStringValueDO( AttributeStringValueDO _do )
       throws java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the add below.
    this.addAttributeStringValueDO(_do, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  /**
   * Points the string value row at this definition and commits it in t.
   */
  public void addAttributeStringValueDO(
         AttributeStringValueDO _do,
         com.lutris.appserver.server.sql.DBTransaction t )
       throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                com.lutris.dods.builder.generator.query.DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException {
      (_do).setATTRIBUTEDEFINITIONOID( this );
      (_do).commit(t);
  }
  public void removeAttributeStringValueDO( AttributeStringValueDO _do )
       throws java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the removal below.
    this.removeAttributeStringValueDO(_do, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void removeAttributeStringValueDO(
         AttributeStringValueDO _do,
         com.lutris.appserver.server.sql.DBTransaction t )
       throws java.sql.SQLException,
                com.lutris.appserver.server.sql.DatabaseManagerException,
                com.lutris.dods.builder.generator.query.DataObjectException,
                com.lutris.dods.builder.generator.query.RefAssertionException,
                DBRowUpdateException,
                com.lutris.dods.builder.generator.query.QueryException {
    // The child is deleted only when its reference has this definition's handle.
    String oHdl = (_do).getATTRIBUTEDEFINITIONOID().getHandle();
    String hdl = this.getHandle();
    // A mismatch raises DataObjectException and nothing is deleted.
    if ( null != oHdl &&
         null != hdl &&
         oHdl.equals(hdl) ) {
      _do.delete(t);
    }
    else {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Object "+_do+" does not refer to object "+this+", cannot be removed this way.");
    }
  }

	public AttributeStringValueDO[] getAttributeStringValueDOArray(org.veltaza.dods.access.User user)
	       throws com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    AttributeStringValueDO[] rslt = null;
	    try {
	      // Query built for the user; the definition filter is set with access checks.
	      AttributeStringValueQuery query = new AttributeStringValueQuery(user);
	      query.setQueryATTRIBUTEDEFINITIONOID( this, user );
	      rslt = query.getDOArray();
	    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
	      throw new com.lutris.dods.builder.generator.query.DataObjectException(
	      	"INTERNAL ERROR: unexpected NonUniqueQueryException");
	    }
	    finally {
	      if ( null == rslt )
	        rslt = new AttributeStringValueDO[0];
	    }
	    return rslt;
	  }
	  public AttributeStringValueDO getAttributeStringValueDO(org.veltaza.dods.access.User user)
	       throws com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
	              org.veltaza.dods.access.AccessException {
	    // Unique lookup for the user.
	    AttributeStringValueQuery query = new AttributeStringValueQuery(user);
	    query.setQueryATTRIBUTEDEFINITIONOID( this, user );
	    query.requireUniqueInstance();
	    return query.getNextDO();
	  }
	  public void addAttributeStringValueDO( AttributeStringValueDO _do , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	              com.lutris.appserver.server.sql.DatabaseManagerException,
	              com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.RefAssertionException,
	              DBRowUpdateException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    // Null-transaction form of the access-checked add.
	    this.addAttributeStringValueDO(_do, null, user);
	  }
	  /**
	   * The reference is set with access checks before the commit.
	   */
	  public void addAttributeStringValueDO(
	         AttributeStringValueDO _do,
	         com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	                com.lutris.appserver.server.sql.DatabaseManagerException,
	                com.lutris.dods.builder.generator.query.DataObjectException,
	                com.lutris.dods.builder.generator.query.RefAssertionException,
	                DBRowUpdateException,
	                com.lutris.dods.builder.generator.query.QueryException,
	                org.veltaza.dods.access.AccessException {
	      (_do).setATTRIBUTEDEFINITIONOID( this, user );
	      (_do).commit(t);
	  }
	  public void removeAttributeStringValueDO( AttributeStringValueDO _do , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	              com.lutris.appserver.server.sql.DatabaseManagerException,
	              com.lutris.dods.builder.generator.query.DataObjectException,
	              com.lutris.dods.builder.generator.query.RefAssertionException,
	              DBRowUpdateException,
	              com.lutris.dods.builder.generator.query.QueryException,
	              org.veltaza.dods.access.AccessException {
	    // Null-transaction form of the access-checked removal.
	    this.removeAttributeStringValueDO(_do, null, user);
	  }
	  public void removeAttributeStringValueDO(
	         AttributeStringValueDO _do,
	         com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
	       throws java.sql.SQLException,
	                com.lutris.appserver.server.sql.DatabaseManagerException,
	                com.lutris.dods.builder.generator.query.DataObjectException,
	                com.lutris.dods.builder.generator.query.RefAssertionException,
	                DBRowUpdateException,
	                com.lutris.dods.builder.generator.query.QueryException,
	                org.veltaza.dods.access.AccessException {
	    // Reference and handles are read with access checks before comparing.
	    String oHdl = (_do).getATTRIBUTEDEFINITIONOID(user).getHandle(user);
	    String hdl = this.getHandle(user);
	    if ( null != oHdl &&
	         null != hdl &&
	         oHdl.equals(hdl) ) {
	      _do.delete(t, user);
	    }
	    else {
	      throw new com.lutris.dods.builder.generator.query.DataObjectException(
	        "Object "+_do+" does not refer to object "+this+", cannot be removed this way.");
	    }
	  }
	public int getAttributeStringValueDOArrayCount()
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
              java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException {
    int rslt = 0;
    // Counts string value rows for this definition without loading them.
    AttributeStringValueQuery query = new AttributeStringValueQuery();
    query.setQueryATTRIBUTEDEFINITIONOID( this );
    return query.getCount();
  }
	public int getAttributeStringValueDOArrayCount( org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.dods.builder.generator.query.QueryException,
              com.lutris.dods.builder.generator.query.NonUniqueQueryException,
              java.sql.SQLException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              org.veltaza.dods.access.AccessException {
    int rslt = 0;
    // User-aware count through an access-checked query.
    AttributeStringValueQuery query = new AttributeStringValueQuery(user);
    query.setQueryATTRIBUTEDEFINITIONOID( this , user);
    return query.getCount();
  }
  // m-n


  public GenericObjectDO[] getGenericObjectDOArray_via_AttributeBoolValue()
       	throws com.lutris.dods.builder.generator.query.DataObjectException {
    // Collects the generic object that each bool value row of this definition refers to, in the
    // order the rows come back. A generic object with several rows appears several times; with no
    // rows the result is an empty array. Mapping helpers exist for bool, date, number, object and
    // string value rows, not for enum value rows.
    GenericObjectDO[] rslt = null;
    try {
      AttributeBoolValueDO tmpMappings[] = this.getAttributeBoolValueDOArray();
      GenericObjectDO tmp[];
      tmp = new GenericObjectDO[tmpMappings.length];
      for ( int tmpI=0; tmpI < tmp.length; tmpI++ ) {
        tmp[tmpI] = tmpMappings[tmpI].getGENERICOBJECTOID();
      }
      rslt = tmp;
    }
    catch ( Exception e1 ) {
      // Any failure while listing or reading references is wrapped as DataObjectException with the
      // original as cause.
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
      	"INTERNAL ERROR: ", e1);
    }
    finally {
      if ( null == rslt )
        rslt = new GenericObjectDO[0];
    }
    return rslt;
  }
  public void mapGenericObject_via_AttributeBoolValueDO(GenericObjectDO that)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the mapping below.
    mapGenericObject_via_AttributeBoolValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void mapGenericObject_via_AttributeBoolValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeBoolValueDO newAssoc = null;
    try {
      // Any failure creating the new row is wrapped as DataObjectException.
      newAssoc = AttributeBoolValueDO.createVirgin();
    } catch ( Exception e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "org.veltaza.util.genericstore.data.AttributeBoolValueDO.createVirgin failed", e);
    }
    // Creates a new bool value row linking that object to this definition and commits it. No
    // existing pair is looked for, so mapping the same object twice yields two rows, after which
    // unmapping the pair fails with the multiple-mappings exception.
    newAssoc.setGENERICOBJECTOID( that );
    newAssoc.setATTRIBUTEDEFINITIONOID( this );
    newAssoc.commit(t); // throws SQL & RI-Assertion exeption
  }
  public void unmapGenericObject_via_AttributeBoolValueDO(GenericObjectDO that)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the unmapping below.
    unmapGenericObject_via_AttributeBoolValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void unmapGenericObject_via_AttributeBoolValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeBoolValueQuery mapQuery = new AttributeBoolValueQuery();
    mapQuery.setQueryATTRIBUTEDEFINITIONOID(this);
    mapQuery.setQueryGENERICOBJECTOID(that);
    // The lookup is on both references, so it finds the single row for this definition and that
    // object.
    mapQuery.requireUniqueInstance();
    AttributeBoolValueDO oldAssoc = null;
    try {
      oldAssoc = mapQuery.getNextDO();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      // A duplicated pair becomes DataObjectException naming both objects and the table.
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Multiple mappings for "+this+" and "+that+" in org.veltaza.util.genericstore.data.AttributeBoolValue table.");
    }
    oldAssoc.delete(t); // throws SQL & RI-Assertion exeption
  }




  public GenericObjectDO[] getGenericObjectDOArray_via_AttributeBoolValue( org.veltaza.dods.access.User user )
       	throws com.lutris.dods.builder.generator.query.DataObjectException,
  	  		   org.veltaza.dods.access.AccessException {
    // Keeps only mapping rows whose GENERICOBJECTOID the user may read, then reads each reference
    // through the access-checked getter. For example, with three rows of which one is refused, the
    // result holds two objects.
    GenericObjectDO[] rslt = null;
    try {
      java.util.Vector tmp;
      AttributeBoolValueDO tmpMappings[];
      tmpMappings = this.getAttributeBoolValueDOArray( user );
      tmp = new java.util.Vector();
      for ( int tmpI=0; tmpI < tmpMappings.length; tmpI++ ) {
        if ( tmpMappings[tmpI].hasDOGetAttrGENERICOBJECTOIDAccess(user) )
          tmp.add( tmpMappings[tmpI]);
      }
      rslt = new GenericObjectDO[tmp.size()];
      for ( int tmpI=0; tmpI < tmp.size(); tmpI++ ) {
        rslt[tmpI] = ((AttributeBoolValueDO)tmp.get(tmpI)).getGENERICOBJECTOID(user);
      }
    }
    catch ( com.lutris.dods.builder.generator.query.QueryException e1 ) {
      // Only QueryException is wrapped here; access and data exceptions reach the caller as
      // thrown.
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
      	"INTERNAL ERROR: ", e1);
    }
    finally {
      if ( null == rslt )
        rslt = new GenericObjectDO[0];
    }
    return rslt;
  }
  public void mapGenericObject_via_AttributeBoolValueDO(GenericObjectDO that , org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    // Null-transaction form of the access-checked mapping.
    mapGenericObject_via_AttributeBoolValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null, user);
  }
  public void mapGenericObject_via_AttributeBoolValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    AttributeBoolValueDO newAssoc = null;
    try {
      // Only an ObjectIdException from creating the row is wrapped; access exceptions pass through
      // unchanged.
      newAssoc = AttributeBoolValueDO.createVirgin(user);
    } catch ( com.lutris.appserver.server.sql.ObjectIdException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "org.veltaza.util.genericstore.data.AttributeBoolValueDO.createVirgin failed", e);
    }
    // Both references are set through access-checked setters before the new row is committed.
    newAssoc.setGENERICOBJECTOID( that , user);
    newAssoc.setATTRIBUTEDEFINITIONOID( this , user);
    newAssoc.commit(t); // throws SQL & RI-Assertion exeption
  }
  public void unmapGenericObject_via_AttributeBoolValueDO(GenericObjectDO that, org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    // Null-transaction form of the access-checked unmapping.
    unmapGenericObject_via_AttributeBoolValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null , user);
  }
  public void unmapGenericObject_via_AttributeBoolValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t , org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    // The pair lookup runs through a query built for the user, with both filters set under access
    // checks.
    AttributeBoolValueQuery mapQuery = new AttributeBoolValueQuery(user);
    mapQuery.setQueryATTRIBUTEDEFINITIONOID(this, user);
    mapQuery.setQueryGENERICOBJECTOID(that, user);
    mapQuery.requireUniqueInstance();
    AttributeBoolValueDO oldAssoc = null;
    try {
      oldAssoc = mapQuery.getNextDO();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Multiple mappings for "+this+" and "+that+" in org.veltaza.util.genericstore.data.AttributeBoolValue table.");
    }
    oldAssoc.delete(t, user); // throws SQL & RI-Assertion exeption
  }


  public GenericObjectDO[] getGenericObjectDOArray_via_AttributeDateValue()
       	throws com.lutris.dods.builder.generator.query.DataObjectException {
    // Collects the generic object for each date value row, one entry per row; no rows give an
    // empty array.
    GenericObjectDO[] rslt = null;
    try {
      AttributeDateValueDO tmpMappings[] = this.getAttributeDateValueDOArray();
      GenericObjectDO tmp[];
      tmp = new GenericObjectDO[tmpMappings.length];
      for ( int tmpI=0; tmpI < tmp.length; tmpI++ ) {
        tmp[tmpI] = tmpMappings[tmpI].getGENERICOBJECTOID();
      }
      rslt = tmp;
    }
    catch ( Exception e1 ) {
      // Any failure is wrapped as DataObjectException with the original as cause.
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
      	"INTERNAL ERROR: ", e1);
    }
    finally {
      if ( null == rslt )
        rslt = new GenericObjectDO[0];
    }
    return rslt;
  }
  public void mapGenericObject_via_AttributeDateValueDO(GenericObjectDO that)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the mapping below.
    mapGenericObject_via_AttributeDateValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void mapGenericObject_via_AttributeDateValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeDateValueDO newAssoc = null;
    try {
      newAssoc = AttributeDateValueDO.createVirgin();
    } catch ( Exception e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "org.veltaza.util.genericstore.data.AttributeDateValueDO.createVirgin failed", e);
    }
    // Creates and commits a new date value row for the pair without looking for an existing one.
    newAssoc.setGENERICOBJECTOID( that );
    newAssoc.setATTRIBUTEDEFINITIONOID( this );
    newAssoc.commit(t); // throws SQL & RI-Assertion exeption
  }
  public void unmapGenericObject_via_AttributeDateValueDO(GenericObjectDO that)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the unmapping below.
    unmapGenericObject_via_AttributeDateValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void unmapGenericObject_via_AttributeDateValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeDateValueQuery mapQuery = new AttributeDateValueQuery();
    mapQuery.setQueryATTRIBUTEDEFINITIONOID(this);
    mapQuery.setQueryGENERICOBJECTOID(that);
    // Matches on both references; several rows for the pair are reported as DataObjectException.
    mapQuery.requireUniqueInstance();
    AttributeDateValueDO oldAssoc = null;
    try {
      oldAssoc = mapQuery.getNextDO();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Multiple mappings for "+this+" and "+that+" in org.veltaza.util.genericstore.data.AttributeDateValue table.");
    }
    oldAssoc.delete(t); // throws SQL & RI-Assertion exeption
  }




  public GenericObjectDO[] getGenericObjectDOArray_via_AttributeDateValue( org.veltaza.dods.access.User user )
       	throws com.lutris.dods.builder.generator.query.DataObjectException,
  	  		   org.veltaza.dods.access.AccessException {
    // Filters date value rows by the user's right to read GENERICOBJECTOID before collecting
    // references.
    GenericObjectDO[] rslt = null;
    try {
      java.util.Vector tmp;
      AttributeDateValueDO tmpMappings[];
      tmpMappings = this.getAttributeDateValueDOArray( user );
      tmp = new java.util.Vector();
      for ( int tmpI=0; tmpI < tmpMappings.length; tmpI++ ) {
        if ( tmpMappings[tmpI].hasDOGetAttrGENERICOBJECTOIDAccess(user) )
          tmp.add( tmpMappings[tmpI]);
      }
      rslt = new GenericObjectDO[tmp.size()];
      for ( int tmpI=0; tmpI < tmp.size(); tmpI++ ) {
        rslt[tmpI] = ((AttributeDateValueDO)tmp.get(tmpI)).getGENERICOBJECTOID(user);
      }
    }
    catch ( com.lutris.dods.builder.generator.query.QueryException e1 ) {
      // Only QueryException is wrapped; other exceptions reach the caller.
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
      	"INTERNAL ERROR: ", e1);
    }
    finally {
      if ( null == rslt )
        rslt = new GenericObjectDO[0];
    }
    return rslt;
  }
  public void mapGenericObject_via_AttributeDateValueDO(GenericObjectDO that , org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    // Null-transaction form of the access-checked mapping.
    mapGenericObject_via_AttributeDateValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null, user);
  }
  public void mapGenericObject_via_AttributeDateValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    AttributeDateValueDO newAssoc = null;
    try {
      // The new date value row is created for the user; only ObjectIdException is wrapped.
      newAssoc = AttributeDateValueDO.createVirgin(user);
    } catch ( com.lutris.appserver.server.sql.ObjectIdException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "org.veltaza.util.genericstore.data.AttributeDateValueDO.createVirgin failed", e);
    }
    // Both references are set with access checks before the commit.
    newAssoc.setGENERICOBJECTOID( that , user);
    newAssoc.setATTRIBUTEDEFINITIONOID( this , user);
    newAssoc.commit(t); // throws SQL & RI-Assertion exeption
  }
  public void unmapGenericObject_via_AttributeDateValueDO(GenericObjectDO that, org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    // Null-transaction form of the access-checked unmapping.
    unmapGenericObject_via_AttributeDateValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null , user);
  }
  public void unmapGenericObject_via_AttributeDateValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t , org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    // Pair lookup through a query built for the user.
    AttributeDateValueQuery mapQuery = new AttributeDateValueQuery(user);
    mapQuery.setQueryATTRIBUTEDEFINITIONOID(this, user);
    mapQuery.setQueryGENERICOBJECTOID(that, user);
    mapQuery.requireUniqueInstance();
    AttributeDateValueDO oldAssoc = null;
    try {
      oldAssoc = mapQuery.getNextDO();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Multiple mappings for "+this+" and "+that+" in org.veltaza.util.genericstore.data.AttributeDateValue table.");
    }
    oldAssoc.delete(t, user); // throws SQL & RI-Assertion exeption
  }


  public GenericObjectDO[] getGenericObjectDOArray_via_AttributeNumberValue()
       	throws com.lutris.dods.builder.generator.query.DataObjectException {
    // Collects the generic object for each number value row, one entry per row; no rows give an
    // empty array.
    GenericObjectDO[] rslt = null;
    try {
      AttributeNumberValueDO tmpMappings[] = this.getAttributeNumberValueDOArray();
      GenericObjectDO tmp[];
      tmp = new GenericObjectDO[tmpMappings.length];
      for ( int tmpI=0; tmpI < tmp.length; tmpI++ ) {
        tmp[tmpI] = tmpMappings[tmpI].getGENERICOBJECTOID();
      }
      rslt = tmp;
    }
    catch ( Exception e1 ) {
      // Any failure is wrapped as DataObjectException with the original as cause.
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
      	"INTERNAL ERROR: ", e1);
    }
    finally {
      if ( null == rslt )
        rslt = new GenericObjectDO[0];
    }
    return rslt;
  }
  public void mapGenericObject_via_AttributeNumberValueDO(GenericObjectDO that)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the mapping below.
    mapGenericObject_via_AttributeNumberValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void mapGenericObject_via_AttributeNumberValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeNumberValueDO newAssoc = null;
    try {
      newAssoc = AttributeNumberValueDO.createVirgin();
    } catch ( Exception e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "org.veltaza.util.genericstore.data.AttributeNumberValueDO.createVirgin failed", e);
    }
    // Creates and commits a new number value row for the pair without looking for an existing one.
    newAssoc.setGENERICOBJECTOID( that );
    newAssoc.setATTRIBUTEDEFINITIONOID( this );
    newAssoc.commit(t); // throws SQL & RI-Assertion exeption
  }
  public void unmapGenericObject_via_AttributeNumberValueDO(GenericObjectDO that)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the unmapping below.
    unmapGenericObject_via_AttributeNumberValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void unmapGenericObject_via_AttributeNumberValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeNumberValueQuery mapQuery = new AttributeNumberValueQuery();
    mapQuery.setQueryATTRIBUTEDEFINITIONOID(this);
    mapQuery.setQueryGENERICOBJECTOID(that);
    // Matches on both references; several rows for the pair are reported as DataObjectException.
    mapQuery.requireUniqueInstance();
    AttributeNumberValueDO oldAssoc = null;
    try {
      oldAssoc = mapQuery.getNextDO();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Multiple mappings for "+this+" and "+that+" in org.veltaza.util.genericstore.data.AttributeNumberValue table.");
    }
    oldAssoc.delete(t); // throws SQL & RI-Assertion exeption
  }




  public GenericObjectDO[] getGenericObjectDOArray_via_AttributeNumberValue( org.veltaza.dods.access.User user )
       	throws com.lutris.dods.builder.generator.query.DataObjectException,
  	  		   org.veltaza.dods.access.AccessException {
    // Filters number value rows by the user's right to read GENERICOBJECTOID before collecting
    // references.
    GenericObjectDO[] rslt = null;
    try {
      java.util.Vector tmp;
      AttributeNumberValueDO tmpMappings[];
      tmpMappings = this.getAttributeNumberValueDOArray( user );
      tmp = new java.util.Vector();
      for ( int tmpI=0; tmpI < tmpMappings.length; tmpI++ ) {
        if ( tmpMappings[tmpI].hasDOGetAttrGENERICOBJECTOIDAccess(user) )
          tmp.add( tmpMappings[tmpI]);
      }
      rslt = new GenericObjectDO[tmp.size()];
      for ( int tmpI=0; tmpI < tmp.size(); tmpI++ ) {
        rslt[tmpI] = ((AttributeNumberValueDO)tmp.get(tmpI)).getGENERICOBJECTOID(user);
      }
    }
    catch ( com.lutris.dods.builder.generator.query.QueryException e1 ) {
      // Only QueryException is wrapped; other exceptions reach the caller.
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
      	"INTERNAL ERROR: ", e1);
    }
    finally {
      if ( null == rslt )
        rslt = new GenericObjectDO[0];
    }
    return rslt;
  }
  public void mapGenericObject_via_AttributeNumberValueDO(GenericObjectDO that , org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    // Null-transaction form of the access-checked mapping.
    mapGenericObject_via_AttributeNumberValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null, user);
  }
  public void mapGenericObject_via_AttributeNumberValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    AttributeNumberValueDO newAssoc = null;
    try {
      // The new number value row is created for the user; only ObjectIdException is wrapped.
      newAssoc = AttributeNumberValueDO.createVirgin(user);
    } catch ( com.lutris.appserver.server.sql.ObjectIdException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "org.veltaza.util.genericstore.data.AttributeNumberValueDO.createVirgin failed", e);
    }
    // Both references are set with access checks before the commit.
    newAssoc.setGENERICOBJECTOID( that , user);
    newAssoc.setATTRIBUTEDEFINITIONOID( this , user);
    newAssoc.commit(t); // throws SQL & RI-Assertion exeption
  }
  public void unmapGenericObject_via_AttributeNumberValueDO(GenericObjectDO that, org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    // Null-transaction form of the access-checked unmapping.
    unmapGenericObject_via_AttributeNumberValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null , user);
  }
  public void unmapGenericObject_via_AttributeNumberValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t , org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    // Pair lookup through a query built for the user.
    AttributeNumberValueQuery mapQuery = new AttributeNumberValueQuery(user);
    mapQuery.setQueryATTRIBUTEDEFINITIONOID(this, user);
    mapQuery.setQueryGENERICOBJECTOID(that, user);
    mapQuery.requireUniqueInstance();
    AttributeNumberValueDO oldAssoc = null;
    try {
      oldAssoc = mapQuery.getNextDO();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Multiple mappings for "+this+" and "+that+" in org.veltaza.util.genericstore.data.AttributeNumberValue table.");
    }
    oldAssoc.delete(t, user); // throws SQL & RI-Assertion exeption
  }


  public GenericObjectDO[] getGenericObjectDOArray_via_AttributeObjectValue()
       	throws com.lutris.dods.builder.generator.query.DataObjectException {
    // Collects the generic object for each object value row, one entry per row; no rows give an
    // empty array.
    GenericObjectDO[] rslt = null;
    try {
      AttributeObjectValueDO tmpMappings[] = this.getAttributeObjectValueDOArray();
      GenericObjectDO tmp[];
      tmp = new GenericObjectDO[tmpMappings.length];
      for ( int tmpI=0; tmpI < tmp.length; tmpI++ ) {
        tmp[tmpI] = tmpMappings[tmpI].getGENERICOBJECTOID();
      }
      rslt = tmp;
    }
    catch ( Exception e1 ) {
      // Any failure is wrapped as DataObjectException with the original as cause.
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
      	"INTERNAL ERROR: ", e1);
    }
    finally {
      if ( null == rslt )
        rslt = new GenericObjectDO[0];
    }
    return rslt;
  }
  public void mapGenericObject_via_AttributeObjectValueDO(GenericObjectDO that)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the mapping below.
    mapGenericObject_via_AttributeObjectValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void mapGenericObject_via_AttributeObjectValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeObjectValueDO newAssoc = null;
    try {
      newAssoc = AttributeObjectValueDO.createVirgin();
    } catch ( Exception e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "org.veltaza.util.genericstore.data.AttributeObjectValueDO.createVirgin failed", e);
    }
    // Creates and commits a new object value row for the pair without looking for an existing one.
    newAssoc.setGENERICOBJECTOID( that );
    newAssoc.setATTRIBUTEDEFINITIONOID( this );
    newAssoc.commit(t); // throws SQL & RI-Assertion exeption
  }
  public void unmapGenericObject_via_AttributeObjectValueDO(GenericObjectDO that)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the unmapping below.
    unmapGenericObject_via_AttributeObjectValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void unmapGenericObject_via_AttributeObjectValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeObjectValueQuery mapQuery = new AttributeObjectValueQuery();
    mapQuery.setQueryATTRIBUTEDEFINITIONOID(this);
    mapQuery.setQueryGENERICOBJECTOID(that);
    // Matches on both references; several rows for the pair are reported as DataObjectException.
    mapQuery.requireUniqueInstance();
    AttributeObjectValueDO oldAssoc = null;
    try {
      oldAssoc = mapQuery.getNextDO();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Multiple mappings for "+this+" and "+that+" in org.veltaza.util.genericstore.data.AttributeObjectValue table.");
    }
    oldAssoc.delete(t); // throws SQL & RI-Assertion exeption
  }




  public GenericObjectDO[] getGenericObjectDOArray_via_AttributeObjectValue( org.veltaza.dods.access.User user )
       	throws com.lutris.dods.builder.generator.query.DataObjectException,
  	  		   org.veltaza.dods.access.AccessException {
    // Filters object value rows by the user's right to read GENERICOBJECTOID before collecting
    // references.
    GenericObjectDO[] rslt = null;
    try {
      java.util.Vector tmp;
      AttributeObjectValueDO tmpMappings[];
      tmpMappings = this.getAttributeObjectValueDOArray( user );
      tmp = new java.util.Vector();
      for ( int tmpI=0; tmpI < tmpMappings.length; tmpI++ ) {
        if ( tmpMappings[tmpI].hasDOGetAttrGENERICOBJECTOIDAccess(user) )
          tmp.add( tmpMappings[tmpI]);
      }
      rslt = new GenericObjectDO[tmp.size()];
      for ( int tmpI=0; tmpI < tmp.size(); tmpI++ ) {
        rslt[tmpI] = ((AttributeObjectValueDO)tmp.get(tmpI)).getGENERICOBJECTOID(user);
      }
    }
    catch ( com.lutris.dods.builder.generator.query.QueryException e1 ) {
      // Only QueryException is wrapped; other exceptions reach the caller.
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
      	"INTERNAL ERROR: ", e1);
    }
    finally {
      if ( null == rslt )
        rslt = new GenericObjectDO[0];
    }
    return rslt;
  }
  public void mapGenericObject_via_AttributeObjectValueDO(GenericObjectDO that , org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    // Null-transaction form of the access-checked mapping.
    mapGenericObject_via_AttributeObjectValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null, user);
  }
  public void mapGenericObject_via_AttributeObjectValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    AttributeObjectValueDO newAssoc = null;
    try {
      // The new object value row is created for the user; only ObjectIdException is wrapped.
      newAssoc = AttributeObjectValueDO.createVirgin(user);
    } catch ( com.lutris.appserver.server.sql.ObjectIdException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "org.veltaza.util.genericstore.data.AttributeObjectValueDO.createVirgin failed", e);
    }
    // Both references are set with access checks before the commit.
    newAssoc.setGENERICOBJECTOID( that , user);
    newAssoc.setATTRIBUTEDEFINITIONOID( this , user);
    newAssoc.commit(t); // throws SQL & RI-Assertion exeption
  }
  public void unmapGenericObject_via_AttributeObjectValueDO(GenericObjectDO that, org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    // Null-transaction form of the access-checked unmapping.
    unmapGenericObject_via_AttributeObjectValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null , user);
  }
  public void unmapGenericObject_via_AttributeObjectValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t , org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    // Pair lookup through a query built for the user.
    AttributeObjectValueQuery mapQuery = new AttributeObjectValueQuery(user);
    mapQuery.setQueryATTRIBUTEDEFINITIONOID(this, user);
    mapQuery.setQueryGENERICOBJECTOID(that, user);
    mapQuery.requireUniqueInstance();
    AttributeObjectValueDO oldAssoc = null;
    try {
      oldAssoc = mapQuery.getNextDO();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Multiple mappings for "+this+" and "+that+" in org.veltaza.util.genericstore.data.AttributeObjectValue table.");
    }
    oldAssoc.delete(t, user); // throws SQL & RI-Assertion exeption
  }


  public GenericObjectDO[] getGenericObjectDOArray_via_AttributeStringValue()
       	throws com.lutris.dods.builder.generator.query.DataObjectException {
    // Collects the generic object for each string value row, one entry per row; no rows give an
    // empty array.
    GenericObjectDO[] rslt = null;
    try {
      AttributeStringValueDO tmpMappings[] = this.getAttributeStringValueDOArray();
      GenericObjectDO tmp[];
      tmp = new GenericObjectDO[tmpMappings.length];
      for ( int tmpI=0; tmpI < tmp.length; tmpI++ ) {
        tmp[tmpI] = tmpMappings[tmpI].getGENERICOBJECTOID();
      }
      rslt = tmp;
    }
    catch ( Exception e1 ) {
      // Any failure is wrapped as DataObjectException with the original as cause.
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
      	"INTERNAL ERROR: ", e1);
    }
    finally {
      if ( null == rslt )
        rslt = new GenericObjectDO[0];
    }
    return rslt;
  }
  public void mapGenericObject_via_AttributeStringValueDO(GenericObjectDO that)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the mapping below.
    mapGenericObject_via_AttributeStringValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void mapGenericObject_via_AttributeStringValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeStringValueDO newAssoc = null;
    try {
      newAssoc = AttributeStringValueDO.createVirgin();
    } catch ( Exception e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "org.veltaza.util.genericstore.data.AttributeStringValueDO.createVirgin failed", e);
    }
    // Creates and commits a new string value row for the pair without looking for an existing one.
    newAssoc.setGENERICOBJECTOID( that );
    newAssoc.setATTRIBUTEDEFINITIONOID( this );
    newAssoc.commit(t); // throws SQL & RI-Assertion exeption
  }
  public void unmapGenericObject_via_AttributeStringValueDO(GenericObjectDO that)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    // Null-transaction form of the unmapping below.
    unmapGenericObject_via_AttributeStringValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null);
  }
  public void unmapGenericObject_via_AttributeStringValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException {
    AttributeStringValueQuery mapQuery = new AttributeStringValueQuery();
    mapQuery.setQueryATTRIBUTEDEFINITIONOID(this);
    mapQuery.setQueryGENERICOBJECTOID(that);
    // Matches on both references; several rows for the pair are reported as DataObjectException.
    mapQuery.requireUniqueInstance();
    AttributeStringValueDO oldAssoc = null;
    try {
      oldAssoc = mapQuery.getNextDO();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Multiple mappings for "+this+" and "+that+" in org.veltaza.util.genericstore.data.AttributeStringValue table.");
    }
    oldAssoc.delete(t); // throws SQL & RI-Assertion exeption
  }




  public GenericObjectDO[] getGenericObjectDOArray_via_AttributeStringValue( org.veltaza.dods.access.User user )
       	throws com.lutris.dods.builder.generator.query.DataObjectException,
  	  		   org.veltaza.dods.access.AccessException {
    // Filters string value rows by the user's right to read GENERICOBJECTOID before collecting
    // references.
    GenericObjectDO[] rslt = null;
    try {
      java.util.Vector tmp;
      AttributeStringValueDO tmpMappings[];
      tmpMappings = this.getAttributeStringValueDOArray( user );
      tmp = new java.util.Vector();
      for ( int tmpI=0; tmpI < tmpMappings.length; tmpI++ ) {
        if ( tmpMappings[tmpI].hasDOGetAttrGENERICOBJECTOIDAccess(user) )
          tmp.add( tmpMappings[tmpI]);
      }
      rslt = new GenericObjectDO[tmp.size()];
      for ( int tmpI=0; tmpI < tmp.size(); tmpI++ ) {
        rslt[tmpI] = ((AttributeStringValueDO)tmp.get(tmpI)).getGENERICOBJECTOID(user);
      }
    }
    catch ( com.lutris.dods.builder.generator.query.QueryException e1 ) {
      // Only QueryException is wrapped; other exceptions reach the caller.
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
      	"INTERNAL ERROR: ", e1);
    }
    finally {
      if ( null == rslt )
        rslt = new GenericObjectDO[0];
    }
    return rslt;
  }
  public void mapGenericObject_via_AttributeStringValueDO(GenericObjectDO that , org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    // Null-transaction form of the access-checked mapping.
    mapGenericObject_via_AttributeStringValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null, user);
  }
  public void mapGenericObject_via_AttributeStringValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t  , org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    AttributeStringValueDO newAssoc = null;
    try {
      // The new string value row is created for the user; only ObjectIdException is wrapped.
      newAssoc = AttributeStringValueDO.createVirgin(user);
    } catch ( com.lutris.appserver.server.sql.ObjectIdException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "org.veltaza.util.genericstore.data.AttributeStringValueDO.createVirgin failed", e);
    }
    // Both references are set with access checks before the commit.
    newAssoc.setGENERICOBJECTOID( that , user);
    newAssoc.setATTRIBUTEDEFINITIONOID( this , user);
    newAssoc.commit(t); // throws SQL & RI-Assertion exeption
  }
  public void unmapGenericObject_via_AttributeStringValueDO(GenericObjectDO that, org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    // Null-transaction form of the access-checked unmapping.
    unmapGenericObject_via_AttributeStringValueDO(that, (com.lutris.appserver.server.sql.DBTransaction)null , user);
  }
  public void unmapGenericObject_via_AttributeStringValueDO(GenericObjectDO that,com.lutris.appserver.server.sql.DBTransaction t , org.veltaza.dods.access.User user)
       throws com.lutris.dods.builder.generator.query.DataObjectException,
              com.lutris.appserver.server.sql.DatabaseManagerException,
              com.lutris.dods.builder.generator.query.RefAssertionException,
              java.sql.SQLException,
              DBRowUpdateException,
              com.lutris.dods.builder.generator.query.QueryException,
              org.veltaza.dods.access.AccessException {
    // Pair lookup through a query built for the user.
    AttributeStringValueQuery mapQuery = new AttributeStringValueQuery(user);
    mapQuery.setQueryATTRIBUTEDEFINITIONOID(this, user);
    mapQuery.setQueryGENERICOBJECTOID(that, user);
    mapQuery.requireUniqueInstance();
    AttributeStringValueDO oldAssoc = null;
    try {
      oldAssoc = mapQuery.getNextDO();
    } catch ( com.lutris.dods.builder.generator.query.NonUniqueQueryException e ) {
      throw new com.lutris.dods.builder.generator.query.DataObjectException(
        "Multiple mappings for "+this+" and "+that+" in org.veltaza.util.genericstore.data.AttributeStringValue table.");
    }
    oldAssoc.delete(t, user); // throws SQL & RI-Assertion exeption
  }


 
 


  /**
   * Empty hooks that modifyDO calls before doing anything else; throwing RefAssertionException
   * from them would stop a save or delete before the transaction is touched.
   */
  protected void okToCommit() throws com.lutris.dods.builder.generator.query.RefAssertionException { }
  protected void okToDelete() throws com.lutris.dods.builder.generator.query.RefAssertionException { }


  


  /**
   * Saves in a transaction of its own, including the referenced enum definition, then commits and
   * always releases it. A failure before t.commit leaves the work uncommitted and the exception
   * propagates to the caller.
   */
  public void commit() throws java.sql.SQLException,
                              com.lutris.appserver.server.sql.DatabaseManagerException,
                              com.lutris.dods.builder.generator.query.DataObjectException,
                              com.lutris.dods.builder.generator.query.RefAssertionException,
                              DBRowUpdateException,
                              com.lutris.dods.builder.generator.query.QueryException {
    com.lutris.appserver.server.sql.DBTransaction t =
    DODS.getDatabaseManager().createTransaction();
    try {
      this.save(t);
      t.commit();
    } finally {
      t.release();
    }
  }
  /**
   * Same as commit(), with the referenced enum definition saved as well.
   */
  public void save() throws java.sql.SQLException,
                              com.lutris.appserver.server.sql.DatabaseManagerException,
                              com.lutris.dods.builder.generator.query.DataObjectException,
                              com.lutris.dods.builder.generator.query.RefAssertionException,
                              DBRowUpdateException,
                              com.lutris.dods.builder.generator.query.QueryException {
    save(true);
  }
  /**
   * With saveCollections false the referenced enum definition is not committed; only this row is
   * queued.
   */
  public void save(boolean saveCollections) throws java.sql.SQLException,
                              com.lutris.appserver.server.sql.DatabaseManagerException,
                              com.lutris.dods.builder.generator.query.DataObjectException,
                              com.lutris.dods.builder.generator.query.RefAssertionException,
                              DBRowUpdateException,
                              com.lutris.dods.builder.generator.query.QueryException {
    com.lutris.appserver.server.sql.DBTransaction t =
      DODS.getDatabaseManager().createTransaction();
    try {
      this.save(t, saveCollections);
      t.commit();
    } finally {
      t.release();
    }
  }
  /**
   * A null t is passed on, so modifyDO creates, commits and releases a transaction of its own.
   */
  public void commit(com.lutris.appserver.server.sql.DBTransaction t) throws java.sql.SQLException,
                              com.lutris.appserver.server.sql.DatabaseManagerException,
                              com.lutris.dods.builder.generator.query.DataObjectException,
                              com.lutris.dods.builder.generator.query.RefAssertionException,
                              DBRowUpdateException,
                              com.lutris.dods.builder.generator.query.QueryException {
    // modifyDO queues this row and its enum reference, then the base-class save runs in the same
    // transaction.
    this.modifyDO(t, false);
    super.save(t);

  }
  public void save(com.lutris.appserver.server.sql.DBTransaction t) throws java.sql.SQLException,
                              com.lutris.appserver.server.sql.DatabaseManagerException,
                              com.lutris.dods.builder.generator.query.DataObjectException,
                              com.lutris.dods.builder.generator.query.RefAssertionException,
                              DBRowUpdateException,
                              com.lutris.dods.builder.generator.query.QueryException {
    // Defaults to saving the referenced enum definition too.
    this.save(t, true);
  }
  public void save(com.lutris.appserver.server.sql.DBTransaction t, boolean saveCollections) throws java.sql.SQLException,
                              com.lutris.appserver.server.sql.DatabaseManagerException,
                              com.lutris.dods.builder.generator.query.DataObjectException,
                              com.lutris.dods.builder.generator.query.RefAssertionException,
                              DBRowUpdateException,
                              com.lutris.dods.builder.generator.query.QueryException {
    // The saveCollections flag passes through to modifyDO, which alone decides whether the enum
    // reference is committed.
    this.modifyDO(t, false, saveCollections);
    super.save(t);

  }
  public void delete() throws java.sql.SQLException,
                              com.lutris.appserver.server.sql.DatabaseManagerException,
                              com.lutris.dods.builder.generator.query.DataObjectException,
                              com.lutris.dods.builder.generator.query.RefAssertionException,
                              DBRowUpdateException,
                              com.lutris.dods.builder.generator.query.QueryException {
    // Deletes in a transaction of its own, commits it and always releases it.
    com.lutris.appserver.server.sql.DBTransaction t =
      DODS.getDatabaseManager().createTransaction();
    try {
      this.delete(t);
      t.commit();
    } finally {
      t.release();
    }
  }
  public void delete(com.lutris.appserver.server.sql.DBTransaction t) throws java.sql.SQLException,
                                    com.lutris.appserver.server.sql.DatabaseManagerException,
                                    com.lutris.dods.builder.generator.query.DataObjectException,
                                    com.lutris.dods.builder.generator.query.RefAssertionException,
                                    DBRowUpdateException,
                                    com.lutris.dods.builder.generator.query.QueryException {
    // The base-class delete runs first; modifyDO then deletes every dependent value row of the six
    // kinds and queues this row's delete, all in t.
    super.delete(t);
    this.modifyDO(t, true);



  }



    /**
     * Empty hook run just before the referenced enum definition is committed; throwing here stops
     * the save.
     */
    protected void okToCommitENUMTYPEDEFINITIONOID( org.veltaza.util.genericstore.data.EnumTypeDefinitionDO enumtypedefinitionoid)
		throws com.lutris.dods.builder.generator.query.RefAssertionException {
  }
   /**
    * Empty delete-side hook for the enum reference.
    */
   protected void okToDeleteENUMTYPEDEFINITIONOID( org.veltaza.util.genericstore.data.EnumTypeDefinitionDO enumtypedefinitionoid)
		throws com.lutris.dods.builder.generator.query.RefAssertionException {
  }



  protected void modifyDO(
    com.lutris.appserver.server.sql.DBTransaction _tt , boolean _isDelete ) throws java.sql.SQLException,
                                      com.lutris.appserver.server.sql.DatabaseManagerException,
                                      com.lutris.dods.builder.generator.query.DataObjectException,
                                      com.lutris.dods.builder.generator.query.RefAssertionException,
                                      DBRowUpdateException,
                                      com.lutris.dods.builder.generator.query.QueryException {
  	// Defaults to saving collections, so a commit(t) call always includes the referenced enum
  	// definition.
  	modifyDO(_tt, _isDelete, true);
  }
  protected void modifyDO(
    com.lutris.appserver.server.sql.DBTransaction _tt , boolean _isDelete, boolean saveCollections ) throws java.sql.SQLException,
                                      com.lutris.appserver.server.sql.DatabaseManagerException,
                                      com.lutris.dods.builder.generator.query.DataObjectException,
                                      com.lutris.dods.builder.generator.query.RefAssertionException,
                                      DBRowUpdateException,
                                      com.lutris.dods.builder.generator.query.QueryException {
    // The hook runs before any transaction is created or checked.
    if ( _isDelete )
      okToDelete();
    else
      okToCommit();

    boolean owntt = false;
    try {
        // With no transaction given, one is created here and owned: committed at the end, rolled
        // back on SQLException and always released. A given transaction that already holds this
        // object is left alone, so an object reached twice, for example through a reference cycle,
        // is queued once.
        if ( _tt == null ) {
          _tt = DODS.getDatabaseManager().createTransaction();
          owntt = true;
        } else
          if ( _tt.getDO(this) != null )
            return;
        // Guards against createTransaction returning null.
        if ( _tt == null )
          throw new com.lutris.appserver.server.sql.DatabaseManagerException("DatabaseManager.createTransaction returned null.");
        // On delete, every dependent row of the six value tables is deleted first, in the order
        // bool, date, enum, number, object, string, and only then is this object's delete queued.
        if ( _isDelete ) {
          AttributeBoolValueDO[] tmp0 = this.getAttributeBoolValueDOArray();
          for ( int tmp0I = 0; tmp0I < tmp0.length; tmp0I++ )
          {
            tmp0[tmp0I].delete(_tt);
          }
          AttributeDateValueDO[] tmp1 = this.getAttributeDateValueDOArray();
          for ( int tmp1I = 0; tmp1I < tmp1.length; tmp1I++ )
          {
            tmp1[tmp1I].delete(_tt);
          }
          AttributeEnumValueDO[] tmp2 = this.getAttributeEnumValueDOArray();
          for ( int tmp2I = 0; tmp2I < tmp2.length; tmp2I++ )
          {
            tmp2[tmp2I].delete(_tt);
          }
          AttributeNumberValueDO[] tmp3 = this.getAttributeNumberValueDOArray();
          for ( int tmp3I = 0; tmp3I < tmp3.length; tmp3I++ )
          {
            tmp3[tmp3I].delete(_tt);
          }
          AttributeObjectValueDO[] tmp4 = this.getAttributeObjectValueDOArray();
          for ( int tmp4I = 0; tmp4I < tmp4.length; tmp4I++ )
          {
            tmp4[tmp4I].delete(_tt);
          }
          AttributeStringValueDO[] tmp5 = this.getAttributeStringValueDOArray();
          for ( int tmp5I = 0; tmp5I < tmp5.length; tmp5I++ )
          {
            tmp5[tmp5I].delete(_tt);
          }
        }
        else {
          // On save, the referenced enum definition is committed in the same transaction only when
          // it is present and loaded; one whose data was never loaded is skipped.
          if ( saveCollections ) {
            EnumTypeDefinitionDO ENUMTYPEDEFINITIONOID = getENUMTYPEDEFINITIONOID();

    		if ( ENUMTYPEDEFINITIONOID != null )
    		if ( ENUMTYPEDEFINITIONOID.isLoaded() ) {
              okToCommitENUMTYPEDEFINITIONOID( ENUMTYPEDEFINITIONOID );
			
			  ENUMTYPEDEFINITIONOID.commit( _tt );
            }
          }
          }
        // A delete is queued unconditionally, while an insert is queued only for a loaded object,
        // since an object never loaded has no struct to write.
        if ( _isDelete )
           _tt.delete( this );
        else
          if ( isLoaded() )
          	_tt.insert( this );
        // Only a transaction created here is committed here; a caller's transaction is left for
        // the caller to commit.
        if ( owntt ) _tt.commit();
    } catch ( java.sql.SQLException e ) {
      // The message is built before the rollback attempt; if the rollback fails too, its message
      // goes in front. For example, a failed insert with message A and a failed rollback with
      // message B give "Rollback failed: B", a line break, then "Failed to insert/update DO: A".
      StringBuffer tmp = new StringBuffer("Failed to insert/update DO: ");
      tmp.append(e.getMessage());
      if ( owntt )
        try {
          _tt.rollback();
        } catch ( java.sql.SQLException e1 ) {
          tmp.insert(0,"\n");
          tmp.insert(0, e1.getMessage());
          tmp.insert(0,"Rollback failed: ");
        }
      throw new java.sql.SQLException(tmp.toString());
    }
    finally {
      // Released on every path, but only when the transaction was created here.
      if ( owntt )
        _tt.release();
    }

  }

}
