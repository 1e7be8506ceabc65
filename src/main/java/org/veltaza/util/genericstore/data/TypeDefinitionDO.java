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
 * DataObject implementation class for the TypeDefinitionDO database object.
 */
public class TypeDefinitionDO extends GenericStoreDO
    implements TypeDefinitionDOI, Serializable
{
  // 
  // General members
  //

  /**
   * Database table name.
   */
  public static final RDBTable table = new RDBTable("GENERICTYPEDEFINITION");

  /**
   * Primary key column.
   */
  public static final RDBColumn PrimaryKey = new RDBColumn(table, GenericDO.getPrimaryKeyName());

  /**
   * View flag.
   */
  protected static final boolean isView = false;

  /**
   * Get the database table name associated with this object.
   */
  public String getTableName()
  {
    // This must match the table constant and the table named in the insert, update and delete
    // statements.
    return "GENERICTYPEDEFINITION";
  }

  //
  // Data
  //

  /**
   * Data value container.
   */
  private TypeDefinitionDataStruct data = null;

  //
  // Cache
  //

  /**
   * Object cache ( a Hashtable ).
   */
  private static Hashtable cache = null;

  /**
   * Runs at class load, so the table is read once before first use. Failures are swallowed,
   * leaving the cache empty until refreshCache is called again. This block must stay below the
   * declaration of cache, or that declaration's "= null" would run afterwards and wipe the loaded
   * table.
   */
  static
  {
    try
    {
      refreshCache();
    }
    catch (Exception ex)
    {
    }
  }

  /**
   * Previous cache, consulted by addToCache while the cache is being refreshed.
   */
  private static Hashtable oldCache = null;

  //
  // Backing column definitions & attribute property stuff
  //


  /**
   * Attribute KEYVALUE property field.
   * Maximum length is 254.
   */
  public static final RDBColumn KEYVALUE = new RDBColumn(table, "KEYVALUE", true);
  /**
   * Attribute KEYVALUE maximum length.
   */
  public static final int KEYVALUE_MaxLength = 254;
  /**
   * Attribute SHORTNAME property field.
   * Maximum length is 12.
   */
  public static final RDBColumn SHORTNAME = new RDBColumn(table, "SHORTNAME", true);
  /**
   * Attribute SHORTNAME maximum length.
   */
  public static final int SHORTNAME_MaxLength = 12;
  /**
   * Attribute LONGNAME property field.
   * Maximum length is 100.
   */
  public static final RDBColumn LONGNAME = new RDBColumn(table, "LONGNAME", true);
  /**
   * Attribute LONGNAME maximum length.
   */
  public static final int LONGNAME_MaxLength = 100;
  /**
   * Attribute XMLNAME property field.
   * Maximum length is 30.
   */
  public static final RDBColumn XMLNAME = new RDBColumn(table, "XMLNAME", true);
  /**
   * Attribute XMLNAME maximum length.
   */
  public static final int XMLNAME_MaxLength = 30;

  /**
   * Protected constructor. The usual way to get an instance is not by
   * instantiating it directly, but through a factory.
   */
  protected TypeDefinitionDO(boolean b) throws ObjectIdException, DatabaseManagerException
  {
    super(b);
  }

  /**
   * The no-arg constructor.
   */
  protected TypeDefinitionDO() throws ObjectIdException, DatabaseManagerException
  {
    this( false );
  }


  /**
   * Returns true if the data of this object has been loaded.
   */
  public boolean isLoaded()
  {
    return (null != data);
  }

  /**
   * Loads the data of this object from the database, if it is persistent.
   */
  public void loadData() throws SQLException, ObjectIdException, DataObjectException
  {
    // Empty data is created first, so an object without an OID, or one not yet persistent, counts
    // as loaded with all fields null and never touches the database.
    if (null == data)
    {
      data = new TypeDefinitionDataStruct();
    }


    ObjectId oid = getOId();
    if (null == oid)
    {
      return;
    }

    if (!isPersistent())
    {
      return;
    }

    TypeDefinitionQuery query = new TypeDefinitionQuery();
    query.setQueryOId(oid);
    // More than one row for the same OID is reported below as an ObjectIdException.
    query.requireUniqueInstance();
    query.hitDatabase();

    TypeDefinitionDO me;
    try
    {
      me = query.getNextDO();

      if (null == me)
      {
        throw new DataObjectException(
          "TypeDefinitionDO DO not found for id=" + oid);
      }
      // This instance shares the fetched instance's data struct instead of copying it. Both the
      // current and the new version start at the stored version, so an update's where clause
      // matches the row as read.
      makeIdentical(me);
      setVersion(me.getVersion());
      setNewVersion(me.getVersion());
    }
    catch (NonUniqueQueryException ex)
    {
      throw new ObjectIdException("Duplicate ObjectId");
    }

    // The freshly queried instance is what gets passed to the cache. Through addToCache, an
    // existing cached instance for this OID also receives the loaded data.
    addToCache(me);
  }


  /**
   * Make sure we are fully loaded, to be able to
   * return a real value (if data.oid is set).
   */
  protected void checkLoad() throws DataObjectException
  {
    // Data is fetched only once. After that, getters return the in-memory values until reload()
    // clears them. Any load failure is rethrown as a DataObjectException that carries the OID and
    // the cause's message.
    if (null == data)
    {
      try
      {
        loadData();
      }
      catch (Exception e)
      {
        throw new DataObjectException("Unable to load data for TypeDefinitionDO id=" + getOId() +
           ", error = " + e.getMessage());
      }
    }
  }

  protected TypeDefinitionDO(ObjectId oid)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
  {
    super(oid);
  }

  /**
   * Preloads the entire table in cache. This is expensive, use wisely.
   * Note that all objects fetched will be marked read-only in cache.
   */
  public static void refreshCache() throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException
  {
    // The current cache is kept in oldCache while the new table fills. addToCache then finds the
    // instances already handed out and gives them the fresh data instead of replacing them, so
    // references held elsewhere stay current.
    oldCache = cache;
    // The new table is assigned before the query runs. If the query fails, the cache is left empty
    // rather than null.
    cache = new Hashtable();
    TypeDefinitionQuery query = new TypeDefinitionQuery();

    query.hitDatabase();
    try
    {
      TypeDefinitionDO n;

      while (null != (n = query.getNextDO()))
      {
        addToCache(n);
        // addToCache may return a different instance, but that instance now shares n.data. Setting
        // the flag through n therefore marks the cached entry read-only as well.
        n.data.readOnly = true;
      }
    }
    catch (NonUniqueQueryException ex)
    {
      throw new ObjectIdException("Duplicate ObjectId");
    }
    finally
    {
      // Cleared in finally, even after a failure, so later addToCache calls look up the current
      // cache and not the discarded one.
      oldCache = null;
    }
  }

  /**
   * Adds given object to cache. The instance added is found or a new cached instance.
   * (Thread safe).
   */
  public static synchronized TypeDefinitionDO addToCache(TypeDefinitionDO tgd)
  {
    // The key is the OID string, the same string getHandle and findCachedObjectByHandle use. An
    // object without an OID is not cached, and null is returned.
    String oldhandle;
    try
    {
       oldhandle = tgd.getHandle();
    }
    catch (DatabaseManagerException ex)
    {
      return null;
    }
    TypeDefinitionDO cachedtgd = null;
    if (null != oldCache)
    {
      cachedtgd = (TypeDefinitionDO )oldCache.get(oldhandle);
    }
    else
    {
      cachedtgd = (TypeDefinitionDO )cache.get(oldhandle);
    }

    // When an instance already exists for this key, it takes over the new data and version and
    // stays the cached instance. This keeps one object per OID, and callers must use the returned instance.
    if (null != cachedtgd)
    {
      cachedtgd.data = tgd.data;
      cachedtgd.setVersion(tgd.getVersion());
      cachedtgd.setNewVersion(tgd.getVersion());
      tgd = cachedtgd;
    }
    cache.put(oldhandle, tgd);
    return tgd;
  }

  /**
   * Get the cache of this object.
   */
  public static Enumeration getCacheContents()
  {
    Enumeration cacheContents = null;
    Hashtable tmp = null; /* avoid NPE */
    // The field is copied to a local first, so the null check and the read use the same table. The
    // result is null when no cache exists.
    if (null != (tmp = cache))
    {
      cacheContents = tmp.elements();
    }
    return cacheContents;
  }

  public static TypeDefinitionDO createVirgin()
    throws DatabaseManagerException, ObjectIdException
  {
    return new TypeDefinitionDO();
  }

  /**
   * Checks the create access of the user first.
   */
  public static TypeDefinitionDO createVirgin(User user)
    throws DatabaseManagerException, ObjectIdException, AccessException
  {
    assertDOCreateAccess(user);
    return createVirgin();
  }

  public static void assertDOCreateAccess(User user) throws AccessException
  {
    if ( ! hasDOCreateAccess(user) )
      throw new AccessRightException("No access !", user, "Get", null, "org.veltaza.util.genericstore.data.TypeDefinitionDO", null, null, null, null, null);
  }

  public static boolean hasDOCreateAccess(User user) throws AccessEvalException
  {
    return user.hasDOCreateAccess("org.veltaza.util.genericstore.data.TypeDefinitionDO");
  }

  public GenericStoreDO createForExisting(java.math.BigDecimal bd)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
  {
    return TypeDefinitionDO.createExisting( bd );
  }


  /**
   * Returns the instance with the given id. If the object
   * is present in the object cache, this one is re-used and returned.
   * Returns null if the id is null.
   *
   * @param bd a BigDecimal representation of the object id.
   */
  public static TypeDefinitionDO createExisting(java.math.BigDecimal bd)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
  {
    if (null == bd)
    {
      return null;
    }
    return createExisting(new ObjectId(bd));
  }

  /**
   * Returns the instance with the given id. If the object
   * is present in the object cache, this one is re-used and returned.
   * Checks the get access of the user on the returned instance.
   *
   * @param bd a BigDecimal representation of the object id.
   */
  public static TypeDefinitionDO createExisting(java.math.BigDecimal bd, User user )
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException, AccessException
  {
    if (null == bd)
    {
      return null;
    }

    // The object is loaded before the access check, because the check is evaluated on the
    // instance.
    TypeDefinitionDO n = createExisting(new ObjectId( bd ));
    n.assertDOGetAccess(user);
    return n;
  }

  public static boolean hasDOGetAccess(java.math.BigDecimal bd, User user)
    throws AccessEvalException
  {
    TypeDefinitionDO n;
    try
    {
      n = TypeDefinitionDO.createExisting(new ObjectId(bd));
    }
    catch (Exception ex)
    {
      throw new AccessEvalException("Error in hasDoGetAccess/createExisting !", ex, user, "Get", null, "org.veltaza.util.genericstore.data.TypeDefinitionDO", null, null, null, null, null);
    }
    return user.hasDOGetAccess(n);
  }

  public static TypeDefinitionDO createExisting(String key)
  {
    TypeDefinitionDO tgd = null;
    try
    {
      // Any failure, including a key that is not a number or an OID with no row, yields null.
      // Callers cannot tell these cases apart.
      tgd = TypeDefinitionDO.createExisting( new java.math.BigDecimal( key ) );
    }
    catch( Exception ex )
    {
    }
    return tgd;
  }

  public static TypeDefinitionDO createExisting(String key, User user )
    throws AccessException
  {
    TypeDefinitionDO tgd = TypeDefinitionDO.createExisting( key );
    // A null result is returned without an access check.
    if( tgd != null )
      tgd.assertDOGetAccess(user);
    return tgd;
  }

  public static boolean hasDOGetAccess(String key, User user)
    throws AccessEvalException
  {
    TypeDefinitionDO n;
    try
    {
      // createExisting(String) catches its own failures, so n is null for a bad or unknown key,
      // and that null is what user.hasDOGetAccess receives.
      n = TypeDefinitionDO.createExisting( key );
    }
    catch (Exception ex)
    {
      throw new AccessEvalException("Error in hasDoGetAccess/createExisting !", ex, user, "Get", null, "org.veltaza.util.genericstore.data.TypeDefinitionDO", null, null, null, null, null);
    }
    return user.hasDOGetAccess(n);
  }

  /**
   * Returns the cached instance for the given id if present; otherwise creates
   * a persistent instance and loads its data.
   *
   * @param oid assumes validated oid
   */
  protected static TypeDefinitionDO createExisting(ObjectId oid)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
  {
    if (null == oid)
    {
      return null;
    }
    TypeDefinitionDO result = null;

    // A cached instance is returned as is, without a reload, so it may be read-only and is shared
    // with every other caller.
    result = TypeDefinitionDO.findCachedObjectByHandle(oid.toString());

    if (null != result)
    {
        return result;
    }
    // On a cache miss a new persistent instance is loaded. markClean afterwards ensures that
    // loading does not count as a pending change.
    result = new TypeDefinitionDO(oid);
    result.setPersistent(true);
    result.loadData();
    result.markClean();
    return result;
  }


  protected static TypeDefinitionDO createExisting(ResultSet rst)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
  {
    if (null == rst)
    {
      return null;
    }
    TypeDefinitionDO result = null;


    {
        // Each call builds a new instance from the current row, without consulting or filling the
        // cache.
        result = new TypeDefinitionDO(rst);
    }

    return result;
  }

  /**
   * Create DO out of a generic RDBRow. The RDBRow must contain at least the PrimaryKey column
   * with a non-null value to be able to create the DO. If the row
   * is lacking the pk column, an exception is thrown.
   */
  protected static TypeDefinitionDO createExisting(RDBRow row)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
  {
    if (null == row)
    {
      return null;
    }
    try
    {
      // Any failure, including one raised while loading the object, is reported as a missing
      // primary key.
      return createExisting(row.get(PrimaryKey));
    }
    catch (Exception ex)
    {
      throw new DataObjectException("Cannot create TypeDefinitionDO, row does not contain TypeDefinitionDO primary key.");
    }
  }

  /**
   * Create DO out of a generic RDBColumnValue. The RDBColumnValue must contain the PrimaryKey column from TypeDefinitionDO
   * to be able to create the DO. This is checked, and if it
   * is not the pk column, an exception is thrown.
   */
  protected static TypeDefinitionDO createExisting(RDBColumnValue cv)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
  {
    if (null == cv)
    {
      return null;
    }

    // Only a value from this table's primary key column is accepted. A null id yields null rather
    // than an exception.
    if (!cv.equals(PrimaryKey))
    {
      throw new DataObjectException("Cannot create TypeDefinitionDO, RDBColumnValue is not TypeDefinitionDO.PrimaryKey.");
    }
    BigDecimal id = null;
    try
    {
      id = cv.getBigDecimal();
    }
    catch (Exception ex)
    {
      throw new DataObjectException("Cannot create TypeDefinitionDO, bad primary key.");
    }

    if (null == id)
    {
      return null;
    }
    return createExisting(id);
  }

  public static TypeDefinitionDO createCopy(TypeDefinitionDataStruct fds)
    throws DatabaseManagerException, ObjectIdException
  {
    TypeDefinitionDO tgd = new TypeDefinitionDO();
    // The copy gets duplicated data, so edits to it never reach the source struct.
    tgd.data = fds.duplicate();
    return tgd;
  }

  public static TypeDefinitionDO createCopy(TypeDefinitionDO fdo)
    throws DatabaseManagerException, ObjectIdException
  {
    TypeDefinitionDO ndo = new TypeDefinitionDO();
    
    // If the source was never loaded, the copy starts without data, and its first getter loads an
    // empty struct because the copy is not persistent.
    if (null != fdo.data)
    {
       ndo.data = fdo.data.duplicate();
    }
    
    return ndo;
  }

  public static TypeDefinitionDO createCopy( TypeDefinitionDO fdo, User user)
    throws DatabaseManagerException, ObjectIdException, AccessException
  {
    fdo.assertDOCopyAccess(user);
    return createCopy(fdo);
  }

  public void reload()
  {
    // The next getter reloads from the database through checkLoad. A non-persistent object loses
    // its values and comes back with all fields null.
    data = null;
  }

  /**
   * Return a String reference for this object, that uniquely identifies this instance
   * across JVMs.
   */
  public String getHandle() throws DatabaseManagerException
  {
    // The handle is the OID string, the same key the object cache uses, so an object without an
    // OID has no handle.
    if (null == getOId())
    {
       throw new DatabaseManagerException("ID not set");
    }
    return getOId().toString();
  }

  public boolean hasMatchingHandle(String handle)
  {
    // An object without an OID matches no handle.
    if (null == getOId())
    {
      return false;
    }
    int oh = 0;
    return (getOId().toString().equals(handle));
  }

  /**
   * Find an already cached TypeDefinitionDO for a given handle.
   */
  public static TypeDefinitionDO findCachedObjectByHandle(String handle)
  {
    // A null handle, or a cache that was never created, both yield null.
    if (null == handle)
    {
      return null;
    }
    if (null == cache)
    {
      return null;
    }

    return (TypeDefinitionDO)cache.get(handle);
  }

  public static TypeDefinitionDO findCachedObjectByHandle(String handle, User user)
    throws AccessException
  {
    TypeDefinitionDO n = TypeDefinitionDO.findCachedObjectByHandle(handle);
    if( n != null )
      n.assertDOGetAccess(user);
    return n;
  }

  /**
   * Make this instance identical with the given instance, sharing its data.
   */
  protected void makeIdentical( TypeDefinitionDO n )
  {
    super.makeIdentical( n );
    // The data struct is shared, not copied. Later setters and the read-only flag on either
    // instance affect both.
    data = n.data;
  }

  /**
   * Set read-only.
   */
  public void makeReadOnly()
  {
    // This has no effect before data is loaded. Because the struct may be shared with other
    // instances, the flag applies to all of them.
    if (null != data)
    {
      data.readOnly = true;
    }
  }

  /**
   * Lift read-only, read-write.
   */
  public void makeReadWrite()
  {
    if (null != data)
    {
      data.readOnly = false;
    }
  }

  public String getKEYVALUE() throws DataObjectException
  {
    checkLoad();
    return data.KEYVALUE;
  }

  public String getKEYVALUE(User user)
    throws DataObjectException, AccessException
  {
    // The attribute right is checked before the value is read. The value right is checked
    // afterwards, because it depends on the loaded value.
    assertDOGetAttrKEYVALUEAccess(user);
    String value = getKEYVALUE();
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.TypeDefinitionDO:KEYVALUE", value, user);
    return value;
  }

  public void assertDOGetAttrKEYVALUEAccess(User user) throws AccessException
  {
    if( ! hasDOGetAttrKEYVALUEAccess(user) )
      throw new AccessRightException("No access", user, "GetAttr", this, null, "KEYVALUE", null, null, "String", null);
  }

  public boolean hasDOGetAttrKEYVALUEAccess(User user) throws AccessEvalException
  {
    try
    {
      checkLoad();
    }
    catch (Exception ex)
    {
      throw new AccessEvalException("Error in hasDOGetAttrKEYVALUEAccess/checkLoad !", ex, user, "GetAttr", this, null, "KEYVALUE", null, null, "String", null);
    }
    return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.TypeDefinitionDO:KEYVALUE", data.KEYVALUE, user);
  }

  public boolean hasDOGetDOValueKEYVALUEAccess(User user) throws AccessEvalException
  {
    String value;
    try
    {
      value = getKEYVALUE();
    }
    catch (Exception ex)
    {
      throw new AccessEvalException("Error in hasDOGetDOValueKEYVALUEAccess/getKEYVALUE !", ex, user, "GetAttr", this, null, "KEYVALUE", null, null, "String", null);
    }
    return hasDOGetDOValueAccess(value, user);
  }

  public void setKEYVALUE(String value) throws DataObjectException
  {
    checkLoad();
    // 254 must match KEYVALUE_MaxLength. The other setters pair 12, 100 and 30 with their own
    // _MaxLength constants in the same way.
    data.KEYVALUE = markNewValue(data.KEYVALUE, value, 0, 254, false);
  }

  public void setKEYVALUE(String value, User user) throws DataObjectException, AccessException
  {
    assertDOSetAttrKEYVALUEAccess(value, user);
    setKEYVALUE(value);
  }

  public void assertDOSetAttrKEYVALUEAccess(String value, User user) throws AccessException
  {
    if( ! hasDOSetAttrKEYVALUEAccess(value, user) )
      throw new AccessRightException("No access", user, "SetAttr", this, null, "KEYVALUE", null, null, "String", null);
  }

  public boolean hasDOSetAttrKEYVALUEAccess(String value, User user) throws AccessEvalException
  {
    try
    {
      // Loading first ensures the rule sees the stored current value next to the proposed one.
      checkLoad();
    }
    catch (Exception ex)
    {
      throw new AccessEvalException("Error in hasDOSetAttrKEYVALUEAccess/checkLoad !", ex, user, "SetAttr", this, null, "KEYVALUE", null, null, "String", null);
    }
    return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.TypeDefinitionDO:KEYVALUE", data.KEYVALUE, value, user);
  }

  public String getSHORTNAME() throws DataObjectException
  {
    checkLoad();
    return data.SHORTNAME;
  }

  public String getSHORTNAME(User user)
    throws DataObjectException, AccessException
  {
    assertDOGetAttrSHORTNAMEAccess(user);
    String value = getSHORTNAME();
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.TypeDefinitionDO:SHORTNAME", value, user);
    return value;
  }

  public void assertDOGetAttrSHORTNAMEAccess(User user) throws AccessException
  {
    if( ! hasDOGetAttrSHORTNAMEAccess(user) )
      throw new AccessRightException("No access", user, "GetAttr", this, null, "SHORTNAME", null, null, "String", null);
  }

  public boolean hasDOGetAttrSHORTNAMEAccess(User user) throws AccessEvalException
  {
    try
    {
      checkLoad();
    }
    catch (Exception ex)
    {
      throw new AccessEvalException("Error in hasDOGetAttrSHORTNAMEAccess/checkLoad !", ex, user, "GetAttr", this, null, "SHORTNAME", null, null, "String", null);
    }
    return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.TypeDefinitionDO:SHORTNAME", data.SHORTNAME, user);
  }

  public boolean hasDOGetDOValueSHORTNAMEAccess(User user) throws AccessEvalException
  {
    String value;
    try
    {
      value = getSHORTNAME();
    }
    catch (Exception ex)
    {
      throw new AccessEvalException("Error in hasDOGetDOValueSHORTNAMEAccess/getSHORTNAME !", ex, user, "GetAttr", this, null, "SHORTNAME", null, null, "String", null);
    }
    return hasDOGetDOValueAccess(value, user);
  }

  public void setSHORTNAME(String value) throws DataObjectException
  {
    checkLoad();
    data.SHORTNAME = markNewValue(data.SHORTNAME, value, 0, 12, false);
  }

  public void setSHORTNAME(String value, User user) throws DataObjectException, AccessException
  {
    assertDOSetAttrSHORTNAMEAccess(value, user);
    setSHORTNAME(value);
  }

  public void assertDOSetAttrSHORTNAMEAccess(String value, User user) throws AccessException
  {
    if( ! hasDOSetAttrSHORTNAMEAccess(value, user) )
      throw new AccessRightException("No access", user, "SetAttr", this, null, "SHORTNAME", null, null, "String", null);
  }

  public boolean hasDOSetAttrSHORTNAMEAccess(String value, User user) throws AccessEvalException
  {
    try
    {
      checkLoad();
    }
    catch (Exception ex)
    {
      throw new AccessEvalException("Error in hasDOSetAttrSHORTNAMEAccess/checkLoad !", ex, user, "SetAttr", this, null, "SHORTNAME", null, null, "String", null);
    }
    return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.TypeDefinitionDO:SHORTNAME", data.SHORTNAME, value, user);
  }

  public String getLONGNAME() throws DataObjectException
  {
    checkLoad();
    return data.LONGNAME;
  }

  public String getLONGNAME(User user)
    throws DataObjectException, AccessException
  {
    assertDOGetAttrLONGNAMEAccess(user);
    String value = getLONGNAME();
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.TypeDefinitionDO:LONGNAME", value, user);
    return value;
  }

  public void assertDOGetAttrLONGNAMEAccess(User user) throws AccessException
  {
    if( ! hasDOGetAttrLONGNAMEAccess(user) )
      throw new AccessRightException("No access", user, "GetAttr", this, null, "LONGNAME", null, null, "String", null);
  }

  public boolean hasDOGetAttrLONGNAMEAccess(User user) throws AccessEvalException
  {
    try
    {
      checkLoad();
    }
    catch (Exception ex)
    {
      throw new AccessEvalException("Error in hasDOGetAttrLONGNAMEAccess/checkLoad !", ex, user, "GetAttr", this, null, "LONGNAME", null, null, "String", null);
    }
    return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.TypeDefinitionDO:LONGNAME", data.LONGNAME, user);
  }

  public boolean hasDOGetDOValueLONGNAMEAccess(User user) throws AccessEvalException
  {
    String value;
    try
    {
      value = getLONGNAME();
    }
    catch (Exception ex)
    {
      throw new AccessEvalException("Error in hasDOGetDOValueLONGNAMEAccess/getLONGNAME !", ex, user, "GetAttr", this, null, "LONGNAME", null, null, "String", null);
    }
    return hasDOGetDOValueAccess(value, user);
  }

  public void setLONGNAME(String value) throws DataObjectException
  {
    checkLoad();
    data.LONGNAME = markNewValue(data.LONGNAME, value, 0, 100, false);
  }

  public void setLONGNAME(String value, User user) throws DataObjectException, AccessException
  {
    assertDOSetAttrLONGNAMEAccess(value, user);
    setLONGNAME(value);
  }

  public void assertDOSetAttrLONGNAMEAccess(String value, User user) throws AccessException
  {
    if( ! hasDOSetAttrLONGNAMEAccess(value, user) )
      throw new AccessRightException("No access", user, "SetAttr", this, null, "LONGNAME", null, null, "String", null);
  }

  public boolean hasDOSetAttrLONGNAMEAccess(String value, User user) throws AccessEvalException
  {
    try
    {
      checkLoad();
    }
    catch (Exception ex)
    {
      throw new AccessEvalException("Error in hasDOSetAttrLONGNAMEAccess/checkLoad !", ex, user, "SetAttr", this, null, "LONGNAME", null, null, "String", null);
    }
    return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.TypeDefinitionDO:LONGNAME", data.LONGNAME, value, user);
  }

  public String getXMLNAME() throws DataObjectException
  {
    checkLoad();
    return data.XMLNAME;
  }

  public String getXMLNAME(User user)
    throws DataObjectException, AccessException
  {
    assertDOGetAttrXMLNAMEAccess(user);
    String value = getXMLNAME();
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.TypeDefinitionDO:XMLNAME", value, user);
    return value;
  }

  public void assertDOGetAttrXMLNAMEAccess(User user) throws AccessException
  {
    if( ! hasDOGetAttrXMLNAMEAccess(user) )
      throw new AccessRightException("No access", user, "GetAttr", this, null, "XMLNAME", null, null, "String", null);
  }

  public boolean hasDOGetAttrXMLNAMEAccess(User user) throws AccessEvalException
  {
    try
    {
      checkLoad();
    }
    catch (Exception ex)
    {
      throw new AccessEvalException("Error in hasDOGetAttrXMLNAMEAccess/checkLoad !", ex, user, "GetAttr", this, null, "XMLNAME", null, null, "String", null);
    }
    return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.TypeDefinitionDO:XMLNAME", data.XMLNAME, user);
  }

  public boolean hasDOGetDOValueXMLNAMEAccess(User user) throws AccessEvalException
  {
    String value;
    try
    {
      value = getXMLNAME();
    }
    catch (Exception ex)
    {
      throw new AccessEvalException("Error in hasDOGetDOValueXMLNAMEAccess/getXMLNAME !", ex, user, "GetAttr", this, null, "XMLNAME", null, null, "String", null);
    }
    return hasDOGetDOValueAccess(value, user);
  }

  public void setXMLNAME(String value) throws DataObjectException
  {
    checkLoad();
    data.XMLNAME = markNewValue(data.XMLNAME, value, 0, 30, false);
  }

  public void setXMLNAME(String value, User user) throws DataObjectException, AccessException
  {
    assertDOSetAttrXMLNAMEAccess(value, user);
    setXMLNAME(value);
  }

  public void assertDOSetAttrXMLNAMEAccess(String value, User user) throws AccessException
  {
    if( ! hasDOSetAttrXMLNAMEAccess(value, user) )
      throw new AccessRightException("No access", user, "SetAttr", this, null, "XMLNAME", null, null, "String", null);
  }

  public boolean hasDOSetAttrXMLNAMEAccess(String value, User user) throws AccessEvalException
  {
    try
    {
      checkLoad();
    }
    catch (Exception ex)
    {
      throw new AccessEvalException("Error in hasDOSetAttrXMLNAMEAccess/checkLoad !", ex, user, "SetAttr", this, null, "XMLNAME", null, null, "String", null);
    }
    return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.TypeDefinitionDO:XMLNAME", data.XMLNAME, value, user);
  }

  protected TypeDefinitionDO(ResultSet rst) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
  {
    super(rst);
    initFromResultSet(rst);
  }

  /**
   * Fills the data of this object from the current row of the result set.
   *
   * @exception SQLException when an SQL-exception occurs.
   */
  private void initFromResultSet(ResultSet rst) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
  {
    // The column names read here must match those in the insert and update statements.
    data = new TypeDefinitionDataStruct();
    
    setKEYVALUE(rst.getString( "KEYVALUE"  ));
    setSHORTNAME(rst.getString( "SHORTNAME"  ));
    setLONGNAME(rst.getString( "LONGNAME"  ));
    setXMLNAME(rst.getString( "XMLNAME"  ));
    /* These methods will set the data dirty, unclean, so revert to clean afterwards */
    markClean();
  }

  // The parameter index counter used when filling prepared statements
  private int[] param;

  /**
   * For internal use.
   *
   * @return Statement
   * @exception SQLException when an SQL-exception occurs.
   */
  public PreparedStatement getInsertStatement(DBConnection connection)
    throws SQLException
  {
    StringBuffer sb = new StringBuffer(50);

    PreparedStatement stmt;

    sb.append("insert into GENERICTYPEDEFINITION ( ");

    sb.append("KEYVALUE");
    sb.append(", ");
    sb.append("SHORTNAME");
    sb.append(", ");
    sb.append("LONGNAME");
    sb.append(", ");
    sb.append("XMLNAME");
    sb.append(", ");

    sb.append(CoreDO.getOIdColumnName());
    sb.append(", ");
    sb.append(CoreDO.getVersionColumnName());

    sb.append(" ) values (");

    sb.append(" ?");
    sb.append(", ");

    sb.append("?");
    sb.append(", ");

    sb.append("?");
    sb.append(", ");

    sb.append("?");
    sb.append(", ");

    sb.append("?");
    sb.append(", ");

    sb.append("?");
    sb.append(" )");

    stmt = connection.prepareStatement(sb.toString());

    // A one-element array serves as a mutable index that each setPrepStmtParam_ call advances. It
    // is reset to 1 for every statement built.
    param = new int[1];
    param[0] = 1;

    try
    {
      // Values go in the same order as the column list above: four attributes, then OID, then the
      // new version. The six placeholders must stay in step with that list.
      setPrepStmtParam_String(stmt, param, getKEYVALUE());
      setPrepStmtParam_String(stmt, param, getSHORTNAME());
      setPrepStmtParam_String(stmt, param, getLONGNAME());
      setPrepStmtParam_String(stmt, param, getXMLNAME());

      setPrepStmtParam_BigDecimal(stmt, param, getOId().toBigDecimal());
      setPrepStmtParam_int(stmt, param, getNewVersion());
    }
    catch (Exception ex)
    {
      /* getting the data or setting params fails */
      throw new SQLException("Data Object error: " + ex.getMessage());
    }

    return stmt;
  }

  /**
   * For internal use.
   *
   * @return java.sql.PreparedStatement
   * @exception java.sql.SQLException
   */
  public PreparedStatement getUpdateStatement(DBConnection connection)
    throws SQLException
  {
    StringBuffer sb = new StringBuffer(50);
    PreparedStatement stmt;

    sb.append("update GENERICTYPEDEFINITION set ");
    sb.append(CoreDO.getVersionColumnName());
    sb.append(" = ?, ");

    sb.append("KEYVALUE");
    sb.append(" = ?");
    sb.append(", ");
    sb.append("SHORTNAME");
    sb.append(" = ?");
    sb.append(", ");
    sb.append("LONGNAME");
    sb.append(" = ?");
    sb.append(", ");
    sb.append("XMLNAME");
    sb.append(" = ?");

    sb.append(" ");
    sb.append("where ");
    sb.append(CoreDO.getOIdColumnName());
    // The row is matched on both OID and the version read earlier. If another writer has raised
    // the version, no row matches, so a stale copy cannot overwrite newer data.
    sb.append(" = ? and ");
    sb.append(CoreDO.getVersionColumnName());
    sb.append(" = ?");

    stmt = connection.prepareStatement(sb.toString());
    param = new int[1];
    param[0] = 1;

    try
    {
      // Parameter order must match the statement text: new version, KEYVALUE, SHORTNAME, LONGNAME,
      // XMLNAME, OID, old version. That makes seven parameters.
      setPrepStmtParam_int(stmt, param, getNewVersion());

      setPrepStmtParam_String(stmt, param, getKEYVALUE());
      setPrepStmtParam_String(stmt, param, getSHORTNAME());
      setPrepStmtParam_String(stmt, param, getLONGNAME());
      setPrepStmtParam_String(stmt, param, getXMLNAME());

      setPrepStmtParam_BigDecimal(stmt, param, getOId().toBigDecimal());
      setPrepStmtParam_int(stmt, param, getVersion());

    }
    catch (Exception ex)
    {
      /* getting the data or setting params fails */
      throw new SQLException("Data Object error: " + ex.getMessage());
    }

    return stmt;
  }

  /**
   * For internal use.
   *
   * @return java.sql.PreparedStatement
   * @exception java.sql.SQLException
   */
  public PreparedStatement getDeleteStatement(DBConnection connection)
    throws SQLException
  {
    StringBuffer sb = new StringBuffer(50);
    PreparedStatement stmt = null;

    // The cache entry is dropped when the statement is built, before the statement is executed.
    cache.remove(getOId().toString());

    sb.append("delete from ");
    sb.append("GENERICTYPEDEFINITION");
    sb.append(" \n");
    sb.append("where ");
    sb.append(CoreDO.getOIdColumnName());
    sb.append(" = ?");
    stmt = connection.prepareStatement(sb.toString());

    stmt.setBigDecimal(1, getOId().toBigDecimal());
    return stmt;
  }

  /**
   * Returns this object in String form. Invokes toString(1).
   */
  public String toString()
  {
    return toString(1);
  }

  /**
   * Put this object in a String form. First includes the
   * indentation, then uses the data OID to identify
   * this data object. Then includes, if loaded, the field values,
   * and finally the String form of the super class.
   */
  public String toString(int indent)
  {
    String out = "";
    // An indent of 2 gives the prefix ". . ", which is repeated before every field line.
    for (int i = 0; i < indent; i++)
    {
      out += ". ";
    }
    String prefix = out;
    out += "TypeDefinitionDO:";
    ObjectId oid = getOId();
    String oidstr = "virgin";
    if (null != oid)
    {
       oidstr = oid.toString();
    }
    out += " OID="+oidstr;
    if (null != data)
    {
      out += "\n" + prefix + "KEYVALUE=" + data.KEYVALUE
+ "\n" + prefix + "SHORTNAME=" + data.SHORTNAME
+ "\n" + prefix + "LONGNAME=" + data.LONGNAME
+ "\n" + prefix + "XMLNAME=" + data.XMLNAME;
    }
    out += "\n" + prefix + "SUPER="+super.toString(indent);
    return out;
  }

  //
  // Methods on the relation from GenericObjectDO to this object
  //

  public GenericObjectDO[] getGenericObjectDOArray()
    throws DataObjectException, QueryException
  {
     GenericObjectDO result[] = null;
     try
     {
       GenericObjectQuery query = new GenericObjectQuery();
       query.setQueryTYPEDEFINITIONOID(this);
       result = query.getDOArray();
     }
     catch (NonUniqueQueryException ex)
     {
        throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
     }
     finally
     {
        // This runs even when the query throws, but the exception still propagates. On a normal
        // return the result is never null: no matching rows give an empty array.
        if (null == result)
        {
          result = new GenericObjectDO[0];
        }
     }
     return result;
  }


  public GenericObjectDO getGenericObjectDO()
    throws DataObjectException, QueryException, NonUniqueQueryException
  {
     GenericObjectQuery query = new GenericObjectQuery();
     query.setQueryTYPEDEFINITIONOID(this);
     // More than one referring object makes getNextDO throw NonUniqueQueryException. When none
     // exists, the result is null.
     query.requireUniqueInstance();
     return query.getNextDO();
  }


  public void addGenericObjectDO( GenericObjectDO dso )
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
       addGenericObjectDO( dso, (DBTransaction)null);
  }


  public void addGenericObjectDO( GenericObjectDO dso, DBTransaction tx)
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
      // Setting the reference and committing happen together, so the link is written in the given
      // transaction.
      dso.setTYPEDEFINITIONOID( this );
      dso.commit(tx);
  }

  public void removeGenericObjectDO( GenericObjectDO dso )
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
      removeGenericObjectDO( dso, (DBTransaction)null);
  }

  public void removeGenericObjectDO( GenericObjectDO dso, DBTransaction tx)
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
      String dsoKey = dso.getTYPEDEFINITIONOID().getHandle();
      String ownKey = this.getHandle();
      // The object is deleted only when it refers to this object by the same handle. Otherwise
      // nothing is deleted and an exception is thrown.
      if (null == dsoKey || null == ownKey || !dsoKey.equals(ownKey))
      {
        throw new DataObjectException("Object " + dso + " does not refer to object " + this + ", cannot be removed this way.");
      }
      else
      {
        dso.delete(tx);
      }
  }

  public GenericObjectDO[] getGenericObjectDOArray( User user)
    throws DataObjectException, QueryException, AccessException
  {
     GenericObjectDO result[] = null;
     try
     {
       GenericObjectQuery query = new GenericObjectQuery(user);
       query.setQueryTYPEDEFINITIONOID(this, user);
       result = query.getDOArray();
     }
     catch (NonUniqueQueryException ex)
     {
        throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
     }
     finally
     {
        if (null == result)
        {
          result = new GenericObjectDO[0];
        }
     }
     return result;
  }

  public GenericObjectDO getGenericObjectDO( User user)
    throws DataObjectException, QueryException, NonUniqueQueryException, AccessException
  {
     GenericObjectQuery query = new GenericObjectQuery(user);
     query.setQueryTYPEDEFINITIONOID(this, user);
     query.requireUniqueInstance();
     return query.getNextDO();
  }

  public void addGenericObjectDO(GenericObjectDO dso, User user )
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException
  {
       addGenericObjectDO(dso, null, user);
  }

  public void addGenericObjectDO(GenericObjectDO dso, DBTransaction tx, User user)
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException
  {
      dso.setTYPEDEFINITIONOID( this, user );
      dso.commit(tx);
  }

  public void removeGenericObjectDO( GenericObjectDO dso, User user )
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException
  {
      removeGenericObjectDO( dso, (DBTransaction)null, user);
  }

  public void removeGenericObjectDO( GenericObjectDO dso, DBTransaction tx, User user )
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException
  {
      String dsoKey = dso.getTYPEDEFINITIONOID(user).getHandle(user);
      String ownKey = this.getHandle(user);
      if (null == dsoKey || null == ownKey || !dsoKey.equals(ownKey))
      {
        throw new DataObjectException("Object " + dso + " does not refer to object " + this + ", cannot be removed this way.");
      }
      else
      {
        dso.delete(tx, user);
      }
  }


  /**
   * Count the GenericObjectDO instances that refer to this object.
   */
  public int getGenericObjectDOArrayCount()
    throws DataObjectException, QueryException,
    NonUniqueQueryException, SQLException, DatabaseManagerException
  {
    int result = 0;
    GenericObjectQuery query = new GenericObjectQuery();
    query.setQueryTYPEDEFINITIONOID(this);
    result = query.getCount();
    return result;
  }


  /**
   * Count the GenericObjectDO instances that refer to this object,
   * with access rights checking.
   */
  public int getGenericObjectDOArrayCount( User user)
    throws DataObjectException, QueryException,
    NonUniqueQueryException, SQLException, DatabaseManagerException, AccessException
  {
    int result = 0;
    GenericObjectQuery query = new GenericObjectQuery(user);
    query.setQueryTYPEDEFINITIONOID(this,user);
    result = query.getCount();
    return result;
  }


  //
  // Persistence
  //

  /**
   * Use internally to determine if we are allowed to commit this
   * object.
   */
  protected void okToCommit() throws RefAssertionException
  {
  }

  /**
   * Use internally to determine if we are allowed to delete this
   * object.
   */
  protected void okToDelete() throws RefAssertionException
  {
  }

  /**
   * Save this DataObject data to the database in a new transaction.<br>
   * If the object is persistent - already fetched from the database
   * - an update is made. If not, an insert is performed.
   */
  public void commit() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
    DBTransaction tx = DODS.getDatabaseManager().createTransaction();
    try
    {
      this.save(tx);
      tx.commit();
    }
    finally
    {
      tx.release();
    }
  }

  /**
   * Wrapper for save().
   * Calls save( true ).
   */
  public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
    save(true);
  }

  /**
   * Save this DataObject data to the database in a new transaction.<br>
   * If the object is persistent - already fetched from the database
   * - an update is made. If not, an insert is performed.
   *
   * @param checkRefs passed on to modifyDO.
   */
  public void save(boolean checkRefs) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
    DBTransaction tx = DODS.getDatabaseManager().createTransaction();
    try
    {
      save(tx, checkRefs);
      tx.commit();
    }
    finally
    {
      tx.release();
    }
  }

  /**
   * Save this DataObject data to the database.<br>
   * If the object is persistent - already fetched from the database
   * - an update is made. If not, an insert is performed.
   *
   * @param tx transaction to use.
   *
   */
  public void commit(DBTransaction tx) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
    // A null tx is passed on, so modifyDO creates, commits and releases a transaction of its own.
    // Passing false makes this a save and not a delete. The two-argument modifyDO forwards
    // checkRefs as true.
    modifyDO(tx, false);
    super.save(tx);
  }
  
  

  /**
   * Wrapper for save(tx).
   * Calls save( tx, true ).
   */
  public void save(DBTransaction tx) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
    save(tx, true);
  }

  /**
   * Save this DataObject data to the database.<br>
   * If the object is persistent - already fetched from the database
   * - an update is made. If not, an insert is performed.
   *
   * @param tx transaction to use.
   * @param checkRefs passed on to modifyDO.
   */
  public void save(DBTransaction tx, boolean checkRefs) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
    modifyDO(tx, false, checkRefs);
    super.save(tx);
  }

  
  
  public void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
    DBTransaction tx = DODS.getDatabaseManager().createTransaction();
    try
    {
      this.delete(tx);
      tx.commit();
    }
    finally
    {
      tx.release();
    }
  }


  public void delete(DBTransaction tx) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
    // The base class delete runs first, then modifyDO cascades to referring GenericObjectDO rows
    // and queues this object's delete in the same transaction.
    super.delete(tx);
    modifyDO( tx, true);
  }

  /**
   * Modify this DataObject data to the database.<br>
   * If the object is persistent - already fetched from the database
   * - an update is made. If not, an insert is performed.<br>
   * If the delete parameter is true, the object is deleted (attempted).<br>
   *
   * @param tx transaction to use.
   * @param delete if true, the modify operation is a delete.
   *
   */
  protected void modifyDO(DBTransaction tx, boolean delete)
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
    modifyDO(tx, delete, true);
  }


  /**
   * Modify this DataObject data to the database.<br>
   * If the object is persistent - already fetched from the database
   * - an update is made. If not, an insert is performed.<br>
   * If the delete parameter is true, the object is deleted (attempted).<br>
   *
   * @param tx transaction to use.
   * @param delete if true, the modify operation is a delete.
   * @param checkRefs not used; okToDelete/okToCommit are always called.
   *
   */
  protected void modifyDO(DBTransaction tx, boolean delete, boolean checkRefs)
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException
  {
    // Both checks run before any transaction work, so a RefAssertionException leaves the
    // transaction untouched. In this class both checks are empty.
    if (delete)
    {
      this.okToDelete();
    }
    else
    {
      this.okToCommit();
    }

    boolean ownTransaction = false;

    try
    {
      if (null == tx)
      {
        tx = DODS.getDatabaseManager().createTransaction();
        ownTransaction = true;
      }
      else if (tx.getDO(this) != null)
      {
          return;
      }

      if (null == tx)
      {
        throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
      }
      if (delete)
      {
         // Delete the GenericObjectDO instances that refer to this object.
         GenericObjectDO np0[] = getGenericObjectDOArray();
         for (int i = 0; i < np0.length; i++)
         {
              np0[i].delete(tx);
         }
      }

      if (delete)
      {
        tx.delete(this);
      }
      else if (this.isLoaded())
      {
        // Insert is queued for both new and persistent objects. Only a loaded object is queued,
        // because an object whose data was never read has no values to write.
        tx.insert(this);
      }

      if (ownTransaction)
      {
        tx.commit();
      }
    }
    catch (SQLException ex)
    {
      // Only an SQLException leads to a rollback here; other exceptions pass through untouched,
      // and the finally block still releases a transaction created here. If rollback also fails,
      // the message becomes "Rollback failed: <rollback msg>\nFailed to insert/update DO:
      // <original msg>".
      StringBuffer errMsg = new StringBuffer("Failed to insert/update DO: ");
      errMsg.append(ex.getMessage());
      if (ownTransaction)
      {
        try
        {
          tx.rollback();
        }
        catch (SQLException ex2)
        {
          errMsg.insert(0, "\n");
          errMsg.insert(0, ex2.getMessage());
          errMsg.insert(0, "Rollback failed: ");
        }
      }
      throw new SQLException(errMsg.toString());
    }
    finally
    {
      if (ownTransaction)
      {
        tx.release();
      }
    }
  }
}
