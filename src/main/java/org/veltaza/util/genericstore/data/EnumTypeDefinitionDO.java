package org.veltaza.util.genericstore.data;

import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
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
 * This is the default JDBC implementation for a EnumTypeDefinitionDO data object.
 */
public class EnumTypeDefinitionDO extends GenericStoreDO implements EnumTypeDefinitionDOI, Serializable {


    //
    // database table(s) reference
    //

    /**
     *DB table name
     */
    public static final RDBTable table = new RDBTable("GENERICENUMTYPEDEFINITION");
    /**
     *DB table 's primary-key column (used internally by the persistence mechanism)
     */
    public static final RDBColumn PrimaryKey = new RDBColumn(table, getPrimaryKeyName());
    /**
     * Specifies whether this DO is mapped to a view
     */
    protected static final boolean isView = false;


    /**
     * DO's data
     */
    private EnumTypeDefinitionDataStruct data = null;

    /**
     *  A list of DO instances currently being cached, indexed by handle.
     */
    private static Hashtable cache;
    /**
     * Used for determining the object cache contents. This cache is used during refresh -
     * it contains the old cache contents as long a the refresh operation has not finished.
     */
    private static Hashtable oldCache = null;

    static {
        // This runs at class load, before the column constants below are assigned, because static
        // initializers run in textual order. LONGNAME, SHORTNAME, KEYVALUE and XMLNAME are still
        // null while refreshCache runs; only table and PrimaryKey are set by then. Any exception
        // is dropped so the class still loads, and cache is left as the map refreshCache had
        // already installed, which may be empty or partly filled.
        try {
            refreshCache();
        } catch (Exception e) {
        }
    }

    //
    // table columns references
    //

    /**
     *Longname column
     */
    public static final RDBColumn LONGNAME = new RDBColumn(table, "LONGNAME", true);
    /**
     *Longname column maximum length.
     */
    public static final int LONGNAME_MaxLength = 100;
    /**
     *Shortname column
     */
    public static final RDBColumn SHORTNAME = new RDBColumn(table, "SHORTNAME", true);
    /**
     *Shortname column maximum length.
     */
    public static final int SHORTNAME_MaxLength = 12;
    /**
     *KEYVALUE column
     */
    public static final RDBColumn KEYVALUE = new RDBColumn(table, "KEYVALUE", true);
    /**
     *KEYVALUE column maximum length.
     */
    public static final int KEYVALUE_MaxLength = 254;
    /**
     *XMLNAME column
     */
    public static final RDBColumn XMLNAME = new RDBColumn(table, "XMLNAME", true);
    /**
     *XMLNAME column maximum length.
     */
    public static final int XMLNAME_MaxLength = 30;

    //
    // constructors
    //

    /**
     * Gets database table name (no database schema specifed).
     * @return table name
     */
    public String getTableName() {
        return "GENERICENUMTYPEDEFINITION";
    }

    /**
     * Determines if the DO is read only or read write.
     * @return <code>true</code> if the DO instance is read only.
     */
    public boolean isReadOnly() {
        // An unloaded DO reports false without being loaded, even if the struct its cached
        // counterpart holds is read-only.
        if (null == data) {
            return false;
        }
        return data.readOnly;
    }

    /**
     * Constructor passing the given flag on to the superclass constructor.
     * @param fromCacheOrNull flag handed to the superclass constructor.
     * @exception ObjectIdException Thrown from the superclass constructor
     * @exception DatabaseManagerException Thrown from the superclass constructor
     */
    protected EnumTypeDefinitionDO(boolean fromCacheOrNull) throws ObjectIdException, DatabaseManagerException {
        super(fromCacheOrNull);
    }

    /**
     * Constructor creating a new DO from scratch (called from the standard createVirgin()).
     * @exception ObjectIdException in case of duplicate OId.
     * @exception DatabaseManagerException if OId generation fails.
     */
    protected EnumTypeDefinitionDO() throws ObjectIdException, DatabaseManagerException {
        super(false);
    }

    //
    // data methods
    //

    /**
     * Tests whether DO's data has been loaded.
     * @return <code>true</code> if data is loaded
     */
    public boolean isLoaded() {
        return null != data;
    }

    /**
     * Loads DO's data from DB.
     * @exception SQLException
     * @exception ObjectIdException
     * @exception DataObjectException
     */
    public void loadData() throws SQLException, ObjectIdException, DataObjectException {
        // The struct is installed before any lookup. A virgin or non-persistent DO therefore ends
        // up loaded with empty fields and no database access. If the query below throws, data
        // stays this empty struct and isLoaded() already reports true, so checkLoad does not try
        // again until reload() clears it.
        if (null == data) {
            data = new EnumTypeDefinitionDataStruct();
        }

        ObjectId oid = getOId();
        if (null == oid) {
            return;
        }
        // A DO whose row has not been written has nothing to read, so its fields keep what the
        // empty struct holds.
        if (!isPersistent()) {
            return;
        }

        EnumTypeDefinitionQuery query = new EnumTypeDefinitionQuery();
        query.setQueryOId(oid);
        // More than one row for this OId surfaces as NonUniqueQueryException, which is turned into
        // ObjectIdException below. No row at all gives null and a DataObjectException.
        query.requireUniqueInstance();
        query.hitDatabase();

        EnumTypeDefinitionDO found = null;
        try {
            found = query.getNextDO();
            if (null == found) {
                throw new DataObjectException("EnumTypeDefinitionDO DO not found for id=" + oid);
            }
            // This shares the found instance's data struct rather than copying it, so both DOs
            // read and write the same fields.
            this.makeIdentical(found);
            // Both versions start from the stored one. getUpdateStatement writes getNewVersion()
            // and matches on getVersion(), so each must begin at the row's current value.
            setVersion(found.getVersion());
            setNewVersion(found.getVersion());
        } catch (NonUniqueQueryException ex) {
            throw new ObjectIdException("Duplicate ObjectId");
        }
        // The cache receives the query's instance, not this one. If an instance was already cached
        // under the handle, that instance gets the shared struct instead (see addToCache).
        addToCache(found);
    }

    /**
     * Checks whether DO's data is loaded.
     * Called automatically from  generated getters and setters.
     * @exception DataObjectException
     */
    protected void checkLoad() throws DataObjectException {
        if (null == data) {
            try {
                // Any failure is rethrown as DataObjectException carrying only the message text.
                // The original exception and its stack trace are not kept.
                loadData();
            } catch (Exception e) {
                throw new DataObjectException("Unable to load data for EnumTypeDefinitionDO id=" + getOId()
                        + ", error = " + e.getMessage());
            }
        }
    }

    //
    // creation methods
    //

    /**
     * Constructor for a persistent DO from its OId. (internal use only, clients should use createExisting(ObjectId) )
     * @param oid  object identifier.
     * @exception SQLException from the superclass constructor
     * @exception ObjectIdException from the superclass constructor
     * @exception DataObjectException from the superclass constructor
     * @exception DatabaseManagerException from the superclass constructor
     */
    protected EnumTypeDefinitionDO(ObjectId oid) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        super(oid);
    }

    /**
     * Refreshes the DO cache.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Not thrown.
     * @exception ObjectIdException Thrown if duplicate OId is encountered.
     * @exception DataObjectException Not thrown.
     */
    public static void refreshCache()
            throws SQLException, DatabaseManagerException, ObjectIdException, DataObjectException {

        // The previous map stays in oldCache while the new one is filled. This lets addToCache
        // find the instances callers already hold and refill them, instead of creating a second
        // instance under the same handle. Rows that are no longer in the table are simply not
        // carried over into the new map.
        oldCache = cache;
        cache = new Hashtable();
        EnumTypeDefinitionQuery query = new EnumTypeDefinitionQuery();
        query.hitDatabase();
        try {
            EnumTypeDefinitionDO dor;
            while (null != (dor = query.getNextDO())) {
                addToCache(dor);
                // addToCache may return an older instance, but that instance now holds dor.data,
                // the very same struct. Setting the flag here therefore marks the cached object
                // read-only too. Every DO loaded by a refresh stays immutable until makeReadWrite
                // is called.
                dor.data.readOnly = true;
            }
        } catch (NonUniqueQueryException ex) {
            throw new ObjectIdException("Duplicate ObjectId");
        } finally {
            // This runs on success and on failure alike, and afterwards addToCache looks in cache
            // again. After a failure the cache holds only the rows read before the error.
            oldCache = null;
        }
    }

    /**
     * Adds object to the cache. (Must be synchronized).
     * Cache is guaranteed to contain one instance of each DO at most.
     * @param object  DO added to the cache.
     * @return instance of the DO to use (this may be an already existing virgin
     * instance of the same DO).
     */
    public static synchronized EnumTypeDefinitionDO addToCache(EnumTypeDefinitionDO object) {
        String oid;
        try {
            // The handle is the OId's string form and serves as the cache key. An OId of 1000003
            // is stored under "1000003".
            oid = object.getHandle();
        } catch (DatabaseManagerException exc) {
            // A DO without an OId cannot be keyed, so it is not cached and the caller gets null.
            // Callers must use and check the returned value.
            return null;
        }

        EnumTypeDefinitionDO old = null;
        // During a refresh, matches are looked up in the previous map, not in the one being
        // filled.
        if (null != oldCache) {
            old = (EnumTypeDefinitionDO) oldCache.get(oid);
        } else {
            old = (EnumTypeDefinitionDO) cache.get(oid);
        }

        if (null != old) {
            // The existing instance takes over the new data struct and version and stays the cached object, so
            // references handed out earlier see the fresh values. Example: A is cached under "7"
            // and a query yields B for the same OId. Afterwards A.data == B.data, the cache holds
            // A, and A is returned. B itself is not cached.
            old.data = object.data;
            old.setVersion(object.getVersion());
            old.setNewVersion(object.getVersion());
            object = old;
        }
        cache.put(oid, object);
        return object;
    }

    /**
     * Gets cache contents.
     * @return enumeration of cache contents.
     */
    public static Enumeration getCacheContents() {
        // The static field is read once, so the enumeration comes from a single map even if
        // refreshCache replaces cache meanwhile. When no cache exists the result is null, not an
        // empty enumeration.
        Enumeration result = null;
        Hashtable oldcache = null;
        Hashtable curcache = cache;
        if (null != curcache) {
            result = curcache.elements();
        }
        return result;
    }

    /**
     * Creates a DO without a corresponding database row (and sets its defaults).
     * @return the newly created DO.
     * @exception DatabaseManagerException if OId generation fails.
     * @exception ObjectIdException in case of duplicate OId.
     */
    public static EnumTypeDefinitionDO createVirgin() throws DatabaseManagerException, ObjectIdException {
        return new EnumTypeDefinitionDO();
    }

    /**
     * Creates a DO for the specified user, without a corresponding database row (and sets its defaults).
     * @param user requesting new DO.
     * @return the newly created DO.
     * @exception DatabaseManagerException if OId generation fails.
     * @exception ObjectIdException in case of duplicate OId.
     */
    public static EnumTypeDefinitionDO createVirgin(User user) throws DatabaseManagerException, ObjectIdException, AccessException {
        // The right is checked before any DO or OId is created.
        assertDOCreateAccess(user);
        return createVirgin();
    }

    /**
     * Checks if the specified user has the right to create new DOs.
     * @param user user performing the operation.
     * @exception AccessException if user does not have rights.
     */
    public static void assertDOCreateAccess(User user) throws AccessException {
        if (!hasDOCreateAccess(user)) {
            throw new AccessRightException("No access !", user, "Get", null, "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", null, null, null, null, null);
        }
    }

    /**
     * Checks if the specified user has the right to create new DOs.
     * @param user user performing the operation.
     * @return <code>true</code> if new DOs can be created, <code>false</code> if not.
     * @exception AccessEvalException if error occurs during rights evaluation.
     */
    public static boolean hasDOCreateAccess(User user) throws AccessEvalException {
        // The right is evaluated per class name, not per object.
        return user.hasDOCreateAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO");
    }

    /**
     * Creates an existing DO for the specified object identifier (used by GenericDO).
     * If the object does not exist, null is returned. If the object cannot be found using the specified identifier, DataObjectException is thrown.
     * @param identifier  object identifier.
     * @return the DO instance or null when the specified identifier is null.
     * @exception SQLException if a database access error occurs.
     * @exception ObjectIdException if duplicate OId is encountered.
     * @exception DataObjectException thrown from createExisting(ObjectId).
     * @exception DatabaseManagerException thrown from createExisting(ObjectId).
     */
    public GenericStoreDO createForExisting(java.math.BigDecimal identifier)
            throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        return (GenericStoreDO) createExisting(identifier);
    }

    /**
     * Creates an existing DO for the specified object identifier.
     * If the object does not exist, null is returned. If the object cannot be found using the specified identifier, DataObjectException is thrown.
     * @param identifier  object identifier.
     * @return the DO instance or null when the specified identifier is null.
     * @exception SQLException if a database access error occurs.
     * @exception ObjectIdException if duplicate OId is encountered.
     * @exception DataObjectException thrown from createExisting(ObjectId).
     * @exception DatabaseManagerException thrown from createExisting(ObjectId).
     */
    public static EnumTypeDefinitionDO createExisting(java.math.BigDecimal identifier)
            throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        // A null identifier maps to null rather than an exception. A non-null id whose row does
        // not exist makes loadData throw DataObjectException.
        if (null == identifier) {
            return null;
        }

        return createExisting(new ObjectId(identifier));
    }

    /**
     * Creates an existing DO for the specified object identifier.
     * If the object does not exist, null is returned. If the object cannot be found using the specified identifier, DataObjectException is thrown.
     * If the user performing the operation lacks the access right, AccessException is thrown.
     * @param identifier  object identifier.
     * @param user performing the operation.
     * @return the DO instance or null when the specified identifier is null.
     * @exception SQLException if a database access error occurs.
     * @exception ObjectIdException if duplicate OId is encountered.
     * @exception DataObjectException thrown from createExisting(ObjectId).
     * @exception DatabaseManagerException thrown from createExisting(ObjectId).
     * @exception AccessException if user lacks the access right.
     */
    public static EnumTypeDefinitionDO createExisting(java.math.BigDecimal identifier, User user)
            throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException, AccessException {
        // Only a null identifier yields null. Otherwise the DO is loaded, and its query instance
        // cached, before access is checked, so a denial still costs a database read.
        if (null == identifier) {
            return null;
        }
        EnumTypeDefinitionDO tmpDO = createExisting(new ObjectId(identifier));
        // tmpDO is non-null here, because createExisting(ObjectId) returns null only for a null
        // oid.
        tmpDO.assertDOGetAccess(user);
        return tmpDO;
    }

    /**
     * Checks if the specified user has the right to access the DO for the specified identifier.
     * @param identifier  object identifier.
     * @param user performing the operation.
     * @return <code>true</code> if the DO can be accessed, <code>false</code> if not.
     * @exception AccessEvalException if error occurs during rights evaluation.
     */
    public static boolean hasDOGetAccess(java.math.BigDecimal identifier, User user) throws AccessEvalException {
        EnumTypeDefinitionDO tmpDO;
        try {
            // Every failure to load, including a missing row, is reported as AccessEvalException
            // rather than as a false result.
            tmpDO = createExisting(new ObjectId(identifier));
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDoGetAccess/createExisting !", e, user, "Get", null, "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", null, null, null, null, null);
        }
        return user.hasDOGetAccess(tmpDO);
    }

    /**
     * Creates an existing DO for the specified handle.
     * Any error while creating the DO results in null being returned.
     * This method is not strongly typed
     * @param identifier  object identifier.
     * @return the DO instance or null when it cannot be created.
     */
    public static EnumTypeDefinitionDO createExisting(String identifier) {
        EnumTypeDefinitionDO rVal = null;
        try {
            // The handle must parse as a BigDecimal, e.g. "1000003". A null, blank or non-numeric
            // string, a missing row and any database error all give null, so null does not tell
            // "not found" from "failed".
            rVal = createExisting(new BigDecimal(identifier));
        } catch (Exception e) {
            rVal = null;
        }
        return rVal;
    }

    /**
     * Creates an existing DO for the specified object identifier.
     * Any error while creating the DO results in null being returned.
     * If the user performing the operation lacks the access right, AccessException is thrown.
     * This method is not strongly typed
     * @param identifier  object identifier.
     * @param user performing the operation.
     * @return the DO instance or null when it cannot be created.
     * @exception AccessException if user lacks the access right.
     */
    public static EnumTypeDefinitionDO createExisting(String identifier, User user) throws AccessException {
        EnumTypeDefinitionDO tmpDO = createExisting(identifier);
        // A null result skips the access check and is returned as is.
        if (tmpDO != null) {
            tmpDO.assertDOGetAccess(user);
        }
        return tmpDO;

    }

    /**
     * Checks if the specified user has the right to access the DO for the specified handle.
     * This method is not strongly typed
     * @param identifier  object handle.
     * @param user performing the operation.
     * @return <code>true</code> if the DO can be accessed, <code>false</code> if not.
     * @exception AccessEvalException if error occurs during rights evaluation.
     */
    public static boolean hasDOGetAccess(String identifier, User user) throws AccessEvalException {
        EnumTypeDefinitionDO tmpDO;
        try {
            // A handle that cannot be resolved reaches user.hasDOGetAccess as null.
            tmpDO = createExisting(identifier);
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDoGetAccess/createExisting !", e, user, "Get", null, "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", null, null, null, null, null);
        }
        return user.hasDOGetAccess(tmpDO);
    }

    /**
     * Creates an existing DO for the specified ObjectId (this method is only called internally).
     * @param oid  object identifier.
     * @return the DO instance or null when the specified identifier is null.
     * @exception SQLException from constructor.
     * @exception ObjectIdException from constructor.
     * @exception DataObjectException from constructor.
     * @exception DatabaseManagerException from constructor.
     */
    protected static EnumTypeDefinitionDO createExisting(ObjectId oid)
            throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == oid) {
            return null;
        }

        EnumTypeDefinitionDO result = null;
        // A cached instance is returned as is, without a database read. After refreshCache such an
        // instance is read-only.
        result = findCachedObjectByHandle(oid.toString());
        if (null != result) {
            return result;
        }

        // The DO is marked persistent before loadData, because loadData returns early for
        // non-persistent DOs and would leave the fields empty.
        result = new EnumTypeDefinitionDO(oid);
        result.setPersistent(true);
        result.loadData();
        // Any change marks are cleared, so the freshly loaded DO is not treated as modified.
        result.markClean();
        return result;
    }

    /**
     * Creates an existing DO from a ResultSet (this method is called internally when this DO is part of a query).
     * If the object cannot from the ResultSet, DataObjectException is thrown.
     * @param rs  result set from a query.
     * @return the DO instance or null if the <code>rs</code> is <code>null</code>.
     * @exception SQLException if a database access error occurs.
     * @exception ObjectIdException from constructor.
     * @exception DataObjectException from constructor or if the <code>rs</code> cannot be read.
     * @exception DatabaseManagerException from constructor.
     */
    protected static EnumTypeDefinitionDO createExisting(ResultSet rs) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == rs) {
            return null;
        }

        EnumTypeDefinitionDO result = null;
        result = new EnumTypeDefinitionDO(rs);
        return result;
    }

    /**
     * Creates an existing DO from a currently active row (this method is called internally when this DO is part of a query).
     * This method is used internally. If the object cannot be created, DataObjectException is thrown.
     * @param row  loaded via query.
     * @return the DO instance or null if the <code>row</code> is <code>null</code>.
     * @exception SQLException from constructor.
     * @exception ObjectIdException from constructor.
     * @exception DataObjectException from constructor or if the row does not contain a valid primary key.
     * @exception DatabaseManagerException from constructor.
     */
    protected static EnumTypeDefinitionDO createExisting(RDBRow row) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == row) {
            return null;
        }

        EnumTypeDefinitionDO result = null;
        try {
            // Any exception is reported as a missing primary key, including a DataObjectException
            // raised while loading an existing key.
            return createExisting(row.get(PrimaryKey));
        } catch (Exception e) {
            throw new DataObjectException("Cannot create EnumTypeDefinitionDO, row does not contain EnumTypeDefinitionDO primary key.");
        }
    }

    /**
     * Creates an existing DO from the value of the column used as primary key (this method is called internally when this DO is part of a related query).
     * This method is used internally. If the object cannot be created, DataObjectException is thrown.
     * @param key primary key value for desired object.
     * @return the DO instance or null if the <code>key</code> is <code>null</code>, or if the primary key value is null.
     * @exception SQLException from constructor.
     * @exception ObjectIdException from constructor.
     * @exception DataObjectException from constructor or if primary key is not of the correct type.
     * @exception DatabaseManagerException from constructor.
     */
    protected static EnumTypeDefinitionDO createExisting(RDBColumnValue key) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        if (null == key) {
            return null;
        }

        // ensure proper type
        if (!key.equals(PrimaryKey)) {
            // Only a value that equals PrimaryKey is accepted. Anything else is rejected before
            // its content is read.
            throw new DataObjectException("Cannot create EnumTypeDefinitionDO, RDBColumnValue is not EnumTypeDefinitionDO.PrimaryKey.");
        }

        EnumTypeDefinitionDO result = null;
        java.math.BigDecimal id = null;
        try {
            id = key.getBigDecimal();
        } catch (Exception e) {
            throw new DataObjectException("Cannot create EnumTypeDefinitionDO, bad primary key.");
        }
        // A primary-key value of SQL NULL gives null, the same as a null key.
        if (null == id) {
            return null;
        }
        return createExisting(id);
    }

    /**
     * Creates a copy of this DO (internal).
     * @param copyme  data struct to be copied into the new DO.
     * @return the new DO instance.
     * @exception DatabaseManagerException from constructor.
     * @exception ObjectIdException from constructor.
     */
    public static EnumTypeDefinitionDO createCopy(EnumTypeDefinitionDataStruct copyme)
            throws DatabaseManagerException, ObjectIdException {

        EnumTypeDefinitionDO result = null;
        // The copy is built as in createVirgin(), not from copyme's OId, so it does not refer to
        // copyme's row.
        result = new EnumTypeDefinitionDO();
        // duplicate() gives the copy its own struct, so later changes to either DO are not seen by
        // the other.
        result.data = copyme.duplicate();
        return result;
    }

    /**
     * Creates a copy of this DO.
     * @param copyme  DO to be copied.
     * @return the new DO instance.
     * @exception DatabaseManagerException from constructor.
     * @exception ObjectIdException from constructor.
     */
    public static EnumTypeDefinitionDO createCopy(EnumTypeDefinitionDO copyme)
            throws DatabaseManagerException, ObjectIdException {

        EnumTypeDefinitionDO result = null;
        result = new EnumTypeDefinitionDO();
        // When copyme is not loaded, the copy gets no data. Its first access then runs loadData,
        // which for a non-persistent DO installs an empty struct, so copyme's stored values are
        // not copied.
        if (null != copyme.data) {
            result.data = copyme.data.duplicate();
        }
        return result;
    }

    /**
     * Creates a copy of this DO for the user
     * @param copyme  DO to be copied.
     * @param user performing the operation.
     * @return the new DO instance.
     * @exception DatabaseManagerException from constructor.
     * @exception ObjectIdException from constructor.
     * @exception AccessException if the user lacks copy rights.
     */
    public static EnumTypeDefinitionDO createCopy(EnumTypeDefinitionDO copyme, User user)
            throws DatabaseManagerException, ObjectIdException, AccessException {
        // Rights are checked on the source object before the copy is built.
        copyme.assertDOCopyAccess(user);
        return createCopy(copyme);
    }

    //
    // Other Operations
    //

    /**
     * Reloads the DO. DO's data is reread from the database.
     */
    public void reload() {
        // This only drops the reference, and the next getter reloads through checkLoad. Other DOs
        // sharing the old struct, including a cached instance, keep it.
        data = null;
    }

    /**
     * Generates a unique identifier.
     * @exception DatabaseManagerException if the DO does not have a valid object identifier.
     * @return String form of object identifier.
     */
    public String getHandle() throws DatabaseManagerException {
        String result = null;
        // A DO without an OId throws here instead of returning null, and addToCache relies on this
        // to skip such DOs.
        if (null == getOId()) {
            throw new DatabaseManagerException("ID not set");
        }
        return getOId().toString();
    }

    /**
     * Returns whether this DO has a matching handle
     * @param handle The handle of interest
     * @return Whether this DO has a matching handle
     */
    public boolean hasMatchingHandle(String handle) {
        // A DO without an OId matches nothing, not even a null handle.
        return (null == getOId() ? false : getOId().toString().equals(handle));
    }

    /**
     * Finds the DO in the cache based on the handle.
     * This does not go to the database to determine if a particular DO exists in the database.
     * @param handle handle to search for in the cache
     * @return The cached DO or null if not in the cache.
     */
    public static EnumTypeDefinitionDO findCachedObjectByHandle(String handle) {
        EnumTypeDefinitionDO result = null;

        if (null == handle) {
            return null;
        }

        if (null == cache) {
            return null;
        }

        // This is a lookup only; a miss says nothing about whether the row exists.
        return (EnumTypeDefinitionDO) cache.get(handle);
    }

    /**
     * Finds the DO in the cache based on the handle for the user.
     * This does not go to the database to determine if a particular DO exists in the database.
     * @param handle handle to search for in the cache
     * @param user performing the operation.
     * @return The cached DO or null if not in the cache.
     * @exception AccessException if the user lacks read rights.
     */
    public static EnumTypeDefinitionDO findCachedObjectByHandle(String handle, User user) throws AccessException {
        EnumTypeDefinitionDO tmpDO = findCachedObjectByHandle(handle);

        if (tmpDO != null) {
            // Access is checked only on a hit; a miss returns null without any check.
            tmpDO.assertDOGetAccess(user);
        }
        return tmpDO;
    }

    //
    // overriden methods
    //

    /**
     * Makes this DO identical to the given one, sharing its data.
     * @param data  DO data from which to obtain data.
     */
    protected void makeIdentical(EnumTypeDefinitionDO data) {
        super.makeIdentical(data);
        // The parameter shadows the field, so this.data is the field and data.data is the other
        // DO's struct. The struct is shared, not copied.
        this.data = data.data;
    }

    /**
     * Makes this an immutable DO, i.e. no setters will function.
     */
    public void makeReadOnly() {
        // The flag lives in the struct, so it affects every DO sharing that struct, the cached
        // instance included. On an unloaded DO this does nothing, and the struct installed by a
        // later load is not affected.
        if (null != data) {
            data.readOnly = true;
        }
    }

    /**
     * Makes this an mutable DO, i.e. setters may successfully be called.
     */
    public void makeReadWrite() {
        if (null != data) {
            data.readOnly = false;
        }
    }

    //
    // getters
    //

    /**
     * Gets virgin data's LONGNAME
     * @return virgin data's LONGNAME
     * @exception DataObjectException
     */
    public String getLONGNAME() throws DataObjectException {
        // The first access loads the data, and a load failure surfaces here as
        // DataObjectException.
        checkLoad();
        return data.LONGNAME;
    }

    /**
     * Gets LONGNAME for the specified user
     * @param user for which to obtain attribute.
     * @return virgin data's LONGNAME
     * @exception DataObjectException
     * @exception AccessException if user lacks read right for LONGNAME attribute or for the the attribute value
     */
    public String getLONGNAME(User user) throws DataObjectException, AccessException {
        // There are two separate checks: the attribute right before the value is read, then the
        // value right on the value just read.
        assertDOGetAttrLONGNAMEAccess(user);
        String tmp = getLONGNAME();
        assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:LONGNAME", tmp, user);
        return tmp;
    }

    /**
     * Tests if the LONGNAME attribute is accessible.
     * @param user for which to check.
     * @exception AccessException if user lacks rights for LONGNAME attribute.
     */
    public void assertDOGetAttrLONGNAMEAccess(User user) throws AccessException {
        if (!hasDOGetAttrLONGNAMEAccess(user)) {
            throw new AccessRightException("No access", user, "GetAttr", this, null, "LONGNAME", null, null, "String", null);
        }
    }

    /**
     * Checks if the LONGNAME attribute is accessible.
     * @param user for which to check.
     * @return <code>true</code> if user has the LONGNAME attribute read rights, <code>false</code> if not.
     * @exception AccessEvalException if error occurs during rights evaluation.
     */
    public boolean hasDOGetAttrLONGNAMEAccess(User user) throws AccessEvalException {
        try {
            checkLoad();
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDOGetAttrLONGNAMEAccess/checkLoad !", e, user, "GetAttr", this, null, "LONGNAME", null, null, "String", null);
        }
        return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:LONGNAME", data.LONGNAME, user);
    }

    /**
     * Checks if user has read rights for LONGNAME attribute.
     * Note that this method should never be called directly by the user, but can be overriden if desired.
     * @param user performing the operation.
     * @return <code>true</code> if user has the LONGNAME attribute read rights, <code>false</code> if not.
     * @exception AccessEvalException if error occurs during rights evaluation.
     */
    public boolean hasDOGetDOValueLONGNAMEAccess(User user) throws AccessEvalException {
        String tmp;
        try {
            // A load failure is reported as AccessEvalException, not as a denial.
            tmp = getLONGNAME();
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDOGetDOValueLONGNAMEAccess/getLONGNAME !", e, user, "GetAttr", this, null, "LONGNAME", null, null, "String", null);
        }
        return hasDOGetDOValueAccess(tmp, user);
    }

    //
    // setters
    //

    /**
     * Sets virgin data's LONGNAME.
     * @param newValue the value to assign to data.
     * @exception DataObjectException
     */
    public void setLONGNAME(String newValue) throws DataObjectException {
        checkLoad();
        // The column limit LONGNAME_MaxLength (100) is passed with 0 to markNewValue, and whatever
        // that returns is stored.
        data.LONGNAME = markNewValue(data.LONGNAME, newValue, 0, EnumTypeDefinitionDO.LONGNAME_MaxLength, false);
    }

    /**
     * Sets LONGNAME for the specified user.
     * @exception DataObjectException
     * @exception AccessException if user lacks write right for LONGNAME attribute.
     */
    public void setLONGNAME(String newValue, User user) throws DataObjectException, AccessException {
        // The write right is checked against the current and the new value before the setter runs.
        // A denial leaves the field unchanged.
        assertDOSetAttrLONGNAMEAccess(newValue, user);
        setLONGNAME(newValue);
    }

    /**
     * Tests if the LONGNAME attribute is writable.
     * @param user for which to check.
     * @exception AccessException if user lacks write rights for LONGNAME attribute.
     */
    public void assertDOSetAttrLONGNAMEAccess(String newValue, User user) throws AccessException {
        if (!hasDOSetAttrLONGNAMEAccess(newValue, user)) {
            throw new AccessRightException("No access", user, "SetAttr", this, null, "LONGNAME", null, null, "String", null);
        }
    }

    /**
     * Checks if the LONGNAME attribute is writable.
     * @param user for which to check.
     * @return <code>true</code> if user has the LONGNAME attribute write rights, <code>false</code> if not.
     * @exception AccessEvalException if error occurs during rights evaluation.
     */
    public boolean hasDOSetAttrLONGNAMEAccess(String newValue, User user) throws AccessEvalException {
        try {
            // Loads first, so the current value passed on is the stored one.
            checkLoad();
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDOSetAttrLONGNAMEAccess/checkLoad !", e, user, "SetAttr", this, null, "LONGNAME", null, null, "String", null);
        }
        return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:LONGNAME", data.LONGNAME, newValue, user);
    }

    /**
     * Gets virgin data's SHORTNAME
     * @return virgin data's SHORTNAME
     * @exception DataObjectException
     */
    public String getSHORTNAME() throws DataObjectException {
        checkLoad();
        return data.SHORTNAME;
    }

    /**
     * Gets SHORTNAME for the specified user
     * @param user for which to obtain attribute.
     * @return virgin data's SHORTNAME
     * @exception DataObjectException
     * @exception AccessException if user lacks read right for SHORTNAME attribute or for the the attribute value
     */
    public String getSHORTNAME(User user) throws DataObjectException, AccessException {
        assertDOGetAttrSHORTNAMEAccess(user);
        String tmp = getSHORTNAME();
        assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:SHORTNAME", tmp, user);
        return tmp;
    }

    /**
     * Tests if the SHORTNAME attribute is accessible.
     * @param user for which to check.
     * @exception AccessException if user lacks rights for SHORTNAME attribute.
     */
    public void assertDOGetAttrSHORTNAMEAccess(User user) throws AccessException {
        if (!hasDOGetAttrSHORTNAMEAccess(user)) {
            throw new AccessRightException("No access", user, "GetAttr", this, null, "SHORTNAME", null, null, "String", null);
        }
    }

    /**
     * Checks if the SHORTNAME attribute is accessible.
     * @param user for which to check.
     * @return <code>true</code> if user has the SHORTNAME attribute read rights, <code>false</code> if not.
     * @exception AccessEvalException if error occurs during rights evaluation.
     */
    public boolean hasDOGetAttrSHORTNAMEAccess(User user) throws AccessEvalException {
        try {
            checkLoad();
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDOGetAttrSHORTNAMEAccess/checkLoad !", e, user, "GetAttr", this, null, "SHORTNAME", null, null, "String", null);
        }
        return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:SHORTNAME", data.SHORTNAME, user);
    }

    /**
     * Checks if user has read rights for SHORTNAME attribute.
     * Note that this method should never be called directly by the user, but can be overriden if desired.
     * @param user performing the operation.
     * @return <code>true</code> if user has the SHORTNAME attribute read rights, <code>false</code> if not.
     * @exception AccessEvalException if error occurs during rights evaluation.
     */
    public boolean hasDOGetDOValueSHORTNAMEAccess(User user) throws AccessEvalException {
        String tmp;
        try {
            tmp = getSHORTNAME();
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDOGetDOValueSHORTNAMEAccess/getSHORTNAME !", e, user, "GetAttr", this, null, "SHORTNAME", null, null, "String", null);
        }
        return hasDOGetDOValueAccess(tmp, user);
    }

    //
    // setters
    //

    /**
     * Sets virgin data's SHORTNAME.
     * @param newValue the value to assign to data.
     * @exception DataObjectException
     */
    public void setSHORTNAME(String newValue) throws DataObjectException {
        checkLoad();
        // The limit passed here is SHORTNAME_MaxLength, 12.
        data.SHORTNAME = markNewValue(data.SHORTNAME, newValue, 0, EnumTypeDefinitionDO.SHORTNAME_MaxLength, false);
    }

    /**
     * Sets SHORTNAME for the specified user.
     * @exception DataObjectException
     * @exception AccessException if user lacks write right for SHORTNAME attribute.
     */
    public void setSHORTNAME(String newValue, User user) throws DataObjectException, AccessException {
        assertDOSetAttrSHORTNAMEAccess(newValue, user);
        setSHORTNAME(newValue);
    }

    /**
     * Tests if the SHORTNAME attribute is writable.
     * @param user for which to check.
     * @exception AccessException if user lacks write rights for SHORTNAME attribute.
     */
    public void assertDOSetAttrSHORTNAMEAccess(String newValue, User user) throws AccessException {
        if (!hasDOSetAttrSHORTNAMEAccess(newValue, user)) {
            throw new AccessRightException("No access", user, "SetAttr", this, null, "SHORTNAME", null, null, "String", null);
        }
    }

    /**
     * Checks if the SHORTNAME attribute is writable.
     * @param user for which to check.
     * @return <code>true</code> if user has the SHORTNAME attribute write rights, <code>false</code> if not.
     * @exception AccessEvalException if error occurs during rights evaluation.
     */
    public boolean hasDOSetAttrSHORTNAMEAccess(String newValue, User user) throws AccessEvalException {
        try {
            checkLoad();
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDOSetAttrSHORTNAMEAccess/checkLoad !", e, user, "SetAttr", this, null, "SHORTNAME", null, null, "String", null);
        }
        return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:SHORTNAME", data.SHORTNAME, newValue, user);
    }

    /**
     * Gets virgin data's KEYVALUE
     * @return virgin data's KEYVALUE
     * @exception DataObjectException
     */
    public String getKEYVALUE() throws DataObjectException {
        checkLoad();
        return data.KEYVALUE;
    }

    /**
     * Gets KEYVALUE for the specified user
     * @param user for which to obtain attribute.
     * @return virgin data's KEYVALUE
     * @exception DataObjectException
     * @exception AccessException if user lacks read right for KEYVALUE attribute or for the the attribute value
     */
    public String getKEYVALUE(User user) throws DataObjectException, AccessException {
        assertDOGetAttrKEYVALUEAccess(user);
        String tmp = getKEYVALUE();
        assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:KEYVALUE", tmp, user);
        return tmp;
    }

    /**
     * Tests if the KEYVALUE attribute is accessible.
     * @param user for which to check.
     * @exception AccessException if user lacks rights for KEYVALUE attribute.
     */
    public void assertDOGetAttrKEYVALUEAccess(User user) throws AccessException {
        if (!hasDOGetAttrKEYVALUEAccess(user)) {
            throw new AccessRightException("No access", user, "GetAttr", this, null, "KEYVALUE", null, null, "String", null);
        }
    }

    /**
     * Checks if the KEYVALUE attribute is accessible.
     * @param user for which to check.
     * @return <code>true</code> if user has the KEYVALUE attribute read rights, <code>false</code> if not.
     * @exception AccessEvalException if error occurs during rights evaluation.
     */
    public boolean hasDOGetAttrKEYVALUEAccess(User user) throws AccessEvalException {
        try {
            checkLoad();
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDOGetAttrKEYVALUEAccess/checkLoad !", e, user, "GetAttr", this, null, "KEYVALUE", null, null, "String", null);
        }
        return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:KEYVALUE", data.KEYVALUE, user);
    }

    /**
     * Checks if user has read rights for KEYVALUE attribute.
     * Note that this method should never be called directly by the user, but can be overriden if desired.
     * @param user performing the operation.
     * @return <code>true</code> if user has the KEYVALUE attribute read rights, <code>false</code> if not.
     * @exception AccessEvalException if error occurs during rights evaluation.
     */
    public boolean hasDOGetDOValueKEYVALUEAccess(User user) throws AccessEvalException {
        String tmp;
        try {
            tmp = getKEYVALUE();
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDOGetDOValueKEYVALUEAccess/getKEYVALUE !", e, user, "GetAttr", this, null, "KEYVALUE", null, null, "String", null);
        }
        return hasDOGetDOValueAccess(tmp, user);
    }

    //
    // setters
    //

    /**
     * Sets virgin data's KEYVALUE.
     * @param newValue the value to assign to data.
     * @exception DataObjectException
     */
    public void setKEYVALUE(String newValue) throws DataObjectException {
        checkLoad();
        // The limit passed here is KEYVALUE_MaxLength, 254.
        data.KEYVALUE = markNewValue(data.KEYVALUE, newValue, 0, EnumTypeDefinitionDO.KEYVALUE_MaxLength, false);
    }

    /**
     * Sets KEYVALUE for the specified user.
     * @exception DataObjectException
     * @exception AccessException if user lacks write right for KEYVALUE attribute.
     */
    public void setKEYVALUE(String newValue, User user) throws DataObjectException, AccessException {
        assertDOSetAttrKEYVALUEAccess(newValue, user);
        setKEYVALUE(newValue);
    }

    /**
     * Tests if the KEYVALUE attribute is writable.
     * @param user for which to check.
     * @exception AccessException if user lacks write rights for KEYVALUE attribute.
     */
    public void assertDOSetAttrKEYVALUEAccess(String newValue, User user) throws AccessException {
        if (!hasDOSetAttrKEYVALUEAccess(newValue, user)) {
            throw new AccessRightException("No access", user, "SetAttr", this, null, "KEYVALUE", null, null, "String", null);
        }
    }

    /**
     * Checks if the KEYVALUE attribute is writable.
     * @param user for which to check.
     * @return <code>true</code> if user has the KEYVALUE attribute write rights, <code>false</code> if not.
     * @exception AccessEvalException if error occurs during rights evaluation.
     */
    public boolean hasDOSetAttrKEYVALUEAccess(String newValue, User user) throws AccessEvalException {
        try {
            checkLoad();
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDOSetAttrKEYVALUEAccess/checkLoad !", e, user, "SetAttr", this, null, "KEYVALUE", null, null, "String", null);
        }
        return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:KEYVALUE", data.KEYVALUE, newValue, user);
    }

    /**
     * Gets virgin data's XMLNAME
     * @return virgin data's XMLNAME
     * @exception DataObjectException
     */
    public String getXMLNAME() throws DataObjectException {
        checkLoad();
        return data.XMLNAME;
    }

    /**
     * Gets XMLNAME for the specified user
     * @param user for which to obtain attribute.
     * @return virgin data's XMLNAME
     * @exception DataObjectException
     * @exception AccessException if user lacks read right for XMLNAME attribute or for the the attribute value
     */
    public String getXMLNAME(User user) throws DataObjectException, AccessException {
        assertDOGetAttrXMLNAMEAccess(user);
        String tmp = getXMLNAME();
        assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:XMLNAME", tmp, user);
        return tmp;
    }

    /**
     * Tests if the XMLNAME attribute is accessible.
     * @param user for which to check.
     * @exception AccessException if user lacks rights for XMLNAME attribute.
     */
    public void assertDOGetAttrXMLNAMEAccess(User user) throws AccessException {
        if (!hasDOGetAttrXMLNAMEAccess(user)) {
            throw new AccessRightException("No access", user, "GetAttr", this, null, "XMLNAME", null, null, "String", null);
        }
    }

    /**
     * Checks if the XMLNAME attribute is accessible.
     * @param user for which to check.
     * @return <code>true</code> if user has the XMLNAME attribute read rights, <code>false</code> if not.
     * @exception AccessEvalException if error occurs during rights evaluation.
     */
    public boolean hasDOGetAttrXMLNAMEAccess(User user) throws AccessEvalException {
        try {
            checkLoad();
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDOGetAttrXMLNAMEAccess/checkLoad !", e, user, "GetAttr", this, null, "XMLNAME", null, null, "String", null);
        }
        return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:XMLNAME", data.XMLNAME, user);
    }

    /**
     * Checks if user has read rights for XMLNAME attribute.
     * Note that this method should never be called directly by the user, but can be overriden if desired.
     * @param user performing the operation.
     * @return <code>true</code> if user has the XMLNAME attribute read rights, <code>false</code> if not.
     * @exception AccessEvalException if error occurs during rights evaluation.
     */
    public boolean hasDOGetDOValueXMLNAMEAccess(User user) throws AccessEvalException {
        String tmp;
        try {
            tmp = getXMLNAME();
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDOGetDOValueXMLNAMEAccess/getXMLNAME !", e, user, "GetAttr", this, null, "XMLNAME", null, null, "String", null);
        }
        return hasDOGetDOValueAccess(tmp, user);
    }

    //
    // setters
    //

    /**
     * Sets virgin data's XMLNAME.
     * @param newValue the value to assign to data.
     * @exception DataObjectException
     */
    public void setXMLNAME(String newValue) throws DataObjectException {
        checkLoad();
        // The limit passed here is XMLNAME_MaxLength, 30.
        data.XMLNAME = markNewValue(data.XMLNAME, newValue, 0, EnumTypeDefinitionDO.XMLNAME_MaxLength, false);
    }

    /**
     * Sets XMLNAME for the specified user.
     * @exception DataObjectException
     * @exception AccessException if user lacks write right for XMLNAME attribute.
     */
    public void setXMLNAME(String newValue, User user) throws DataObjectException, AccessException {
        assertDOSetAttrXMLNAMEAccess(newValue, user);
        setXMLNAME(newValue);
    }

    /**
     * Tests if the XMLNAME attribute is writable.
     * @param user for which to check.
     * @exception AccessException if user lacks write rights for XMLNAME attribute.
     */
    public void assertDOSetAttrXMLNAMEAccess(String newValue, User user) throws AccessException {
        if (!hasDOSetAttrXMLNAMEAccess(newValue, user)) {
            throw new AccessRightException("No access", user, "SetAttr", this, null, "XMLNAME", null, null, "String", null);
        }
    }

    /**
     * Checks if the XMLNAME attribute is writable.
     * @param user for which to check.
     * @return <code>true</code> if user has the XMLNAME attribute write rights, <code>false</code> if not.
     * @exception AccessEvalException if error occurs during rights evaluation.
     */
    public boolean hasDOSetAttrXMLNAMEAccess(String newValue, User user) throws AccessEvalException {
        try {
            checkLoad();
        } catch (Exception e) {
            throw new AccessEvalException("Error in hasDOSetAttrXMLNAMEAccess/checkLoad !", e, user, "SetAttr", this, null, "XMLNAME", null, null, "String", null);
        }
        return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:XMLNAME", data.XMLNAME, newValue, user);
    }

    //
    // private stuff
    //

    /**
     * Constructor built from a ResultSet.
     * Called from within <code>createExisting(ResultSet rs)</code>.
     * @param rs  result set positioned on the row to read.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception ObjectIdException Thrown from constructor.
     * @exception DataObjectException Thrown from initFromResultSet.
     * @exception DatabaseManagerException Thrown from constructor.
     */
    protected EnumTypeDefinitionDO(ResultSet rs) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        super(rs);
        initFromResultSet(rs);
    }

    /**
     * Initialize attributes from the specified ResultSet. This is called from the constructor.
     * @param rs  result set positioned on the row to read.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception ObjectIdException Thrown from the setters.
     * @exception DataObjectException Thrown from the setters.
     * @exception DatabaseManagerException Not thrown.
     */
    private void initFromResultSet(ResultSet rs) throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
        // Each row gets a fresh struct. Because data is no longer null, the setters below fill it
        // without triggering checkLoad's database read.
        data = new EnumTypeDefinitionDataStruct();
        // The column labels must match the query's select list, and rs must already be positioned
        // on the row.
        setLONGNAME(rs.getString("LONGNAME"));
        setSHORTNAME(rs.getString("SHORTNAME"));
        setKEYVALUE(rs.getString("KEYVALUE"));
        setXMLNAME(rs.getString("XMLNAME"));

        /**
         * Mark everything as non-dirty
         */
        markClean();
    }

    //
    //  persistence mechanism specific methods
    //

    // running index of the next prepared statement parameter
    private int[] param = null;

    /**
     * Gets a prepared statement for insertion into the database.
     * Called from DBTransaction.insert(DO) method.
     * @param conn connection to the database.
     * @exception SQLException Thrown if a database access error occurs.
     */
    public PreparedStatement getInsertStatement(DBConnection conn) throws SQLException {
        PreparedStatement result;
        StringBuffer sb = new StringBuffer();
        sb.append("insert into ").append("GENERICENUMTYPEDEFINITION").append(" ( ");
        sb.append("LONGNAME,").append(" ");
        sb.append("SHORTNAME,").append(" ");
        sb.append("KEYVALUE,").append(" ");
        sb.append("XMLNAME,").append(" ");
        // There are six columns, the four data fields followed by OId and version. The six
        // placeholders are bound in exactly this order.
        sb.append(getOIdColumnName()).append(", ").append(getVersionColumnName());
        sb.append(" ) values ( ?, ?, ?, ?, ?, ? )");

        result = conn.prepareStatement(sb.toString());
        // A one-element array lets setPrepStmtParam_* advance the shared index. It starts at 1
        // because JDBC parameters are 1-based.
        param = new int[1];
        param[0] = 1;
        try {
            // The getters can trigger a load. Any failure in this block becomes an SQLException
            // carrying only the message.
            setPrepStmtParam_String(result, param, getLONGNAME());
            setPrepStmtParam_String(result, param, getSHORTNAME());
            setPrepStmtParam_String(result, param, getKEYVALUE());
            setPrepStmtParam_String(result, param, getXMLNAME());
            setPrepStmtParam_BigDecimal(result, param, getOId().toBigDecimal());
            // New rows are written with getNewVersion(), not getVersion().
            setPrepStmtParam_int(result, param, getNewVersion());

        } catch (Exception e) {
            throw new SQLException("Data Object error: " + e.getMessage());
        }
        return result;
    }

    /**
     * Gets a prepared statement for updating database row corresponding to this DO.
     * <p> Called from DBTransaction.update(DO) method.
     * @param conn  connection to the database.
     * @exception SQLException Thrown if a database access error occurs.
     */
    public PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException {
        PreparedStatement result;
        StringBuffer sb = new StringBuffer();
        sb.append("update ").append("GENERICENUMTYPEDEFINITION").append(" set ");
        sb.append(getVersionColumnName()).append(" = ?, ");
        sb.append("LONGNAME").append(" = ?, ");
        sb.append("SHORTNAME").append(" = ?, ");
        sb.append("KEYVALUE").append(" = ?, ");
        sb.append("XMLNAME").append(" = ? ");
        // This is an optimistic check: the row is matched by OId and by the version this DO last
        // read. If another save moved the row from version 3 to 4 in the meantime, "version = 3"
        // matches nothing and no row is updated.
        sb.append("where ").append(getOIdColumnName()).append(" = ? and ").append(getVersionColumnName()).append(" = ?");

        result = conn.prepareStatement(sb.toString());
        param = new int[1];
        param[0] = 1;
        try {
            // Seven parameters are bound in statement order: the new version, the four fields,
            // then the OId and the old version for the where clause.
            setPrepStmtParam_int(result, param, getNewVersion());
            setPrepStmtParam_String(result, param, getLONGNAME());
            setPrepStmtParam_String(result, param, getSHORTNAME());
            setPrepStmtParam_String(result, param, getKEYVALUE());
            setPrepStmtParam_String(result, param, getXMLNAME());
            setPrepStmtParam_BigDecimal(result, param, getOId().toBigDecimal());
            setPrepStmtParam_int(result, param, getVersion());
        } catch (Exception e) {
            throw new SQLException("Data Object error: " + e.getMessage());
        }
        return result;
    }

    /**
     * Gets a prepared statement for deletion from the database.
     * Called from DBTransaction.delete(DO) method.
     * @param conn connection to the database.
     * @exception SQLException Thrown if a database access error occurs.
     */
    public PreparedStatement getDeleteStatement(DBConnection conn) throws SQLException {
        // The entry leaves the cache as soon as the statement is built, before it runs. If the
        // transaction is then rolled back the row remains, and the next createExisting rereads it
        // from the database.
        cache.remove(this.getOId().toString());
        // the version is not part of the where clause
        PreparedStatement result;
        StringBuffer sb = new StringBuffer();
        sb.append("delete from ").append("GENERICENUMTYPEDEFINITION").append(" \n");
        sb.append("where ").append(getOIdColumnName()).append(" = ?");
        result = conn.prepareStatement(sb.toString());
        // Only the OId is bound, so the delete goes through whatever version the row currently
        // has.
        result.setBigDecimal(1, this.getOId().toBigDecimal());
        return result;
    }

    /**
     * Gets the string representation of the DO.
     * Called by the toString() method with depth equal to 1.
     * @return the string representation
     */
    public String toString() {
        return toString(1);
    }

    /**
     * Gets the string representation of the DO with specified indentation.
     * @param indent  number of levels deep for structured indenting.
     * @return the string representation
     */
    public String toString(int indent) {
        String tmp = "";
        // Each level adds ". ", so indent 2 puts ". . " before every line.
        for (int i = 0; i < indent; i++) {
            tmp += ". ";
        }

        String result = tmp + "EnumTypeDefinitionDO:";
        ObjectId oid;
        oid = this.getOId();
        String oidString = "virgin";
        if (null != oid) {
            oidString = oid.toString();
        }
        result += " OID=" + oidString;

        // An unloaded DO prints no fields, because toString never triggers a load.
        if (null != data) {
            result += "\n" + tmp + "LONGNAME=" + data.LONGNAME;
            result += "\n" + tmp + "SHORTNAME=" + data.SHORTNAME;
            result += "\n" + tmp + "KEYVALUE=" + data.KEYVALUE;
            result += "\n" + tmp + "XMLNAME=" + data.XMLNAME;
        }
        result += "\n" + tmp + "SUPER=" + super.toString(indent);
        return result;
    }

    //
    // one-to-many REFERRERS
    //

    /**
     * Gets the AttributeDefinitionDO instances related to one (virgin) EnumTypeDefinitionDO instance.
     * @exception DataObjectException Not thrown.
     * @exception QueryException thrown from query.getDOArray().
     * @return AttributeDefinitionDO
     */
    public AttributeDefinitionDO[] getAttributeDefinitionDOArray() throws DataObjectException, QueryException {
        AttributeDefinitionDO[] result = null;
        try {
            AttributeDefinitionQuery query = new AttributeDefinitionQuery();
            query.setQueryENUMTYPEDEFINITIONOID(this);
            result = query.getDOArray();
        } catch (NonUniqueQueryException ex) {
            // Since the result can contain multiple instances of the
            // related one-to-many DO, this should not ever be thrown.
            throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        } finally {
            // This runs on success and on failure. A normal return never gives null, and an empty
            // relation gives a zero-length array.
            if (null == result) {
                result = new AttributeDefinitionDO[0];
            }
        }
        return result;
    }

    /**
     * Gets the AttributeDefinitionDO instances related to one (virgin) EnumTypeDefinitionDO instance.
     * @exception DataObjectException Not thrown.
     * @exception QueryException thrown from query.getDOArray().
     * @exception NonUniqueQueryException thrown if the query result contains more than one instance.
     * @return AttributeDefinitionDO
     */
    public AttributeDefinitionDO getAttributeDefinitionDO() throws DataObjectException, QueryException, NonUniqueQueryException {
        AttributeDefinitionQuery query = new AttributeDefinitionQuery();
        query.setQueryENUMTYPEDEFINITIONOID(this);
        // More than one match throws NonUniqueQueryException, and no match returns null.
        query.requireUniqueInstance();
        return query.getNextDO();
    }

    /**
     * Adds an AttributeDefinitionDO instance to a virgin EnumTypeDefinitionDO instance.
     * @param newmember to add to the one-to-many relation.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if no transaction can be made.
     * @exception DataObjectException Thrown from addAttributeDefinitionDO(AttributeDefinitionDO, DBTransaction).
     * @exception RefAssertionException Not thrown.
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from addAttributeDefinitionDO(AttributeDefinitionDO, DBTransaction).
     */
    public void addAttributeDefinitionDO(AttributeDefinitionDO newmember) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        addAttributeDefinitionDO(newmember, (DBTransaction) null);
    }

    /**
     * Adds an AttributeDefinitionDO instance to a virgin EnumTypeDefinitionDO instance.
     * @param newmember to add to the one-to-many relation.
     * @param transaction a valid DBTransaction, possibly null.
     * @exception SQLException Not thrown.
     * @exception DatabaseManagerException Not thrown.
     * @exception DataObjectException Thrown from newmember.setENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO).
     * @exception RefAssertionException Thrown from newmember.assertIsReadWrite().
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from newmember.setENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO).
     */
    public void addAttributeDefinitionDO(AttributeDefinitionDO newmember, DBTransaction transaction) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // The reference is set and committed at once, so the member's row is written now, not when
        // this DO is saved.
        newmember.setENUMTYPEDEFINITIONOID(this);

        /**
         * The following line insures that the member is consistent in the DB.
         */
        newmember.commit(transaction);
    }

    /**
     * Removes an AttributeDefinitionDO instance from a virgin EnumTypeDefinitionDO instance.
     * @param oldmember to remove from the one-to-many relation.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if no transaction can be made.
     * @exception DataObjectException Thrown if oldmember's EnumTypeDefinitionDO handle does not match this handle.
     * @exception RefAssertionException Not thrown.
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from removeAttributeDefinitionDO(AttributeDefinitionDO, DBTransaction) .
     */
    public void removeAttributeDefinitionDO(AttributeDefinitionDO oldmember) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        removeAttributeDefinitionDO(oldmember, (DBTransaction) null);
    }

    /**
     * Removes an AttributeDefinitionDO instance from a virgin EnumTypeDefinitionDO instance.
     * @param oldmember to remove from the one-to-many relation.
     * @param transaction a valid outer transaction, possibly null.
     * @exception SQLException Not thrown.
     * @exception DatabaseManagerException Not thrown.
     * @exception DataObjectException Thrown if oldmember's EnumTypeDefinitionDO handle does not match this handle.
     * @exception RefAssertionException Not thrown.
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from oldmember.getENUMTYPEDEFINITIONOID().
     */
    public void removeAttributeDefinitionDO(AttributeDefinitionDO oldmember, DBTransaction transaction) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // weak check for foreign key
        // only the handles are compared
        String fHandle = oldmember.getENUMTYPEDEFINITIONOID().getHandle();
        // Only handles, the OId strings, are compared. getHandle throws rather than return null
        // when this DO has no OId, and a mismatch throws before anything is deleted.
        String tHandle = this.getHandle();
        if ((null == fHandle) || (null == tHandle) || (!fHandle.equals(tHandle))) {
            throw new DataObjectException("Object " + oldmember + " does not refer to object " + this + ", cannot be removed this way.");
        }

        // The member row is deleted, not just detached from this DO.
        oldmember.delete(transaction);
    }

    /**
     * Gets the AttributeDefinitionDO instances related to one (virgin) EnumTypeDefinitionDO instance for the user
     * @param user for which to obtain the DO array.
     * @exception DataObjectException Not thrown.
     * @exception QueryException thrown from query.getDOArray().
     * @exception AccessException if the user lacks read rights at DO or attribute value level
     * @return AttributeDefinitionDO
     */
    public AttributeDefinitionDO[] getAttributeDefinitionDOArray(User user) throws DataObjectException, QueryException, AccessException {
        AttributeDefinitionDO[] result = null;
        try {
            AttributeDefinitionQuery query = new AttributeDefinitionQuery(user);
            query.setQueryENUMTYPEDEFINITIONOID(this, user);
            result = query.getDOArray();
        } catch (NonUniqueQueryException ex) {
            // Since the result can contain multiple instances of the
            // related one-to-many DO, this should not ever be thrown.
            throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        } finally {
            if (null == result) {
                result = new AttributeDefinitionDO[0];
            }
        }
        return result;
    }

    /**
     * Gets the AttributeDefinitionDO instances related to one (virgin) EnumTypeDefinitionDO instance.
     * @param user for which to obtain the DO.
     * @exception DataObjectException Not thrown.
     * @exception QueryException thrown from query.getDOArray().
     * @exception NonUniqueQueryException thrown if the query result contains more than one instance.
     * @return AttributeDefinitionDO
     */
    public AttributeDefinitionDO getAttributeDefinitionDO(User user) throws DataObjectException, QueryException, NonUniqueQueryException, AccessException {
        AttributeDefinitionQuery query = new AttributeDefinitionQuery(user);
        query.setQueryENUMTYPEDEFINITIONOID(this, user);
        query.requireUniqueInstance();
        return query.getNextDO();
    }

    /**
     * Adds an AttributeDefinitionDO instance to a virgin EnumTypeDefinitionDO instance.
     * @param newmember to add to the one-to-many relation.
     * @param user who wants to perform the operation.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if no transaction can be made.
     * @exception DataObjectException Thrown from addAttributeDefinitionDO(AttributeDefinitionDO, DBTransaction, User).
     * @exception RefAssertionException Not thrown.
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from addAttributeDefinitionDO(AttributeDefinitionDO, DBTransaction, User).
     * @exception AccessException Thrown if the user lacks the right to add the object to the relation.
     */
    public void addAttributeDefinitionDO(AttributeDefinitionDO newmember, User user) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException {
        addAttributeDefinitionDO(newmember, (DBTransaction) null, user);
    }

    /**
     * Adds an AttributeDefinitionDO instance to a virgin EnumTypeDefinitionDO instance.
     * @param newmember to add to the one-to-many relation.
     * @param transaction a valid DBTransaction, possibly null.
     * @param user who wants to perform the operation.
     * @exception SQLException Not thrown.
     * @exception DatabaseManagerException Not thrown.
     * @exception DataObjectException Thrown from newmember.setENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO, User).
     * @exception RefAssertionException Thrown from newmember.assertIsReadWrite().
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from newmember.setENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO, User).
     * @exception AccessException Thrown if the user lacks the right to add the object to the relation.
     */
    public void addAttributeDefinitionDO(AttributeDefinitionDO newmember, DBTransaction transaction, User user) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException {
        newmember.setENUMTYPEDEFINITIONOID(this, user);

        /**
         * The following line insures that the member is consistent in the DB.
         */
        newmember.commit(transaction);
    }

    /**
     * Removes an AttributeDefinitionDO instance from a virgin EnumTypeDefinitionDO instance.
     * @param oldmember to remove from the one-to-many relation.
     * @param user who wants to perform the operation.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if no transaction can be made.
     * @exception DataObjectException Thrown if oldmember's EnumTypeDefinitionDO handle does not match this handle.
     * @exception RefAssertionException Not thrown.
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from removeAttributeDefinitionDO(AttributeDefinitionDO, DBTransaction, User) .
     * @exception AccessException Thrown if the user lacks the right to remove the object from the relation.
     */
    public void removeAttributeDefinitionDO(AttributeDefinitionDO oldmember, User user) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException {
        removeAttributeDefinitionDO(oldmember, (DBTransaction) null, user);
    }

    /**
     * Removes an AttributeDefinitionDO instance from a virgin EnumTypeDefinitionDO instance.
     * @param oldmember to remove from the one-to-many relation.
     * @param transaction a valid outer transaction, possibly null.
     * @param user who wants to perform the operation.
     * @exception SQLException Not thrown.
     * @exception DatabaseManagerException Not thrown.
     * @exception DataObjectException Thrown if oldmember's EnumTypeDefinitionDO handle does not match this handle.
     * @exception RefAssertionException Not thrown.
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from oldmember.getENUMTYPEDEFINITIONOID(User).
     * @exception AccessException Thrown if the user lacks the right to remove the object from the relation.
     */
    public void removeAttributeDefinitionDO(AttributeDefinitionDO oldmember, DBTransaction transaction, User user) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException {
        // weak check for foreign key
        // only the handles are compared
        String fHandle = oldmember.getENUMTYPEDEFINITIONOID(user).getHandle(user);
        String tHandle = this.getHandle(user);
        if ((null == fHandle) || (null == tHandle) || (!fHandle.equals(tHandle))) {
            throw new DataObjectException("Object " + oldmember + " does not refer to object " + this + ", cannot be removed this way.");
        }

        oldmember.delete(transaction, user);
    }

    /**
     * Gets an array size of the AttributeDefinitionDO instances related to one (virgin) EnumTypeDefinitionDO instance.
     * @exception DataObjectException Not thrown.
     * @exception QueryException thrown from query.getCount().
     * @exception NonUniqueQueryException Not thrown.
     * @exception SQLException thrown from query.getCount().
     * @exception DatabaseManagerException thrown from query.getCount().
     */
    public int getAttributeDefinitionDOArrayCount() throws DataObjectException, QueryException, NonUniqueQueryException, SQLException, DatabaseManagerException {
        int rVal = 0;
        AttributeDefinitionQuery query = new AttributeDefinitionQuery();
        query.setQueryENUMTYPEDEFINITIONOID(this);
        // The rows are counted in the database without building DOs.
        rVal = query.getCount();
        return rVal;
    }

    /**
     * Gets an array size of the AttributeDefinitionDO instances related to one (virgin) EnumTypeDefinitionDO instance for the user.
     * @param user for which to count.
     * @exception DataObjectException Not thrown.
     * @exception QueryException thrown from query.getCount().
     * @exception NonUniqueQueryException Not thrown.
     * @exception SQLException thrown from query.getCount().
     * @exception DatabaseManagerException thrown from query.getCount().
     * @exception AccessException if the user lacks read rights at DO or attribute value level.
     */
    public int getAttributeDefinitionDOArrayCount(User user) throws DataObjectException, QueryException, NonUniqueQueryException, SQLException, DatabaseManagerException, AccessException {
        int rVal = 0;
        AttributeDefinitionQuery query = new AttributeDefinitionQuery(user);
        query.setQueryENUMTYPEDEFINITIONOID(this, user);
        rVal = query.getCount();
        return rVal;
    }

    //------------------------------------------------------
    //  Now specify referring  - EnumValueDefinitionDOArray
    //

    /**
     * Gets the EnumValueDefinitionDO instances related to one (virgin) EnumTypeDefinitionDO instance.
     * @exception DataObjectException Not thrown.
     * @exception QueryException thrown from query.getDOArray().
     * @return EnumValueDefinitionDO
     */
    public EnumValueDefinitionDO[] getEnumValueDefinitionDOArray() throws DataObjectException, QueryException {
        EnumValueDefinitionDO[] result = null;
        try {
            EnumValueDefinitionQuery query = new EnumValueDefinitionQuery();
            query.setQueryENUMTYPEDEFINITIONOID(this);
            result = query.getDOArray();
        } catch (NonUniqueQueryException ex) {
            // Since the result can contain multiple instances of the
            // related one-to-many DO, this should not ever be thrown.
            throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        } finally {
            if (null == result) {
                result = new EnumValueDefinitionDO[0];
            }
        }
        return result;
    }

    /**
     * Gets the EnumValueDefinitionDO instances related to one (virgin) EnumTypeDefinitionDO instance.
     * @exception DataObjectException Not thrown.
     * @exception QueryException thrown from query.getDOArray().
     * @exception NonUniqueQueryException thrown if the query result contains more than one instance.
     * @return EnumValueDefinitionDO
     */
    public EnumValueDefinitionDO getEnumValueDefinitionDO() throws DataObjectException, QueryException, NonUniqueQueryException {
        EnumValueDefinitionQuery query = new EnumValueDefinitionQuery();
        query.setQueryENUMTYPEDEFINITIONOID(this);
        // More than one match throws NonUniqueQueryException, and no match returns null.
        query.requireUniqueInstance();
        return query.getNextDO();
    }

    /**
     * Adds an EnumValueDefinitionDO instance to a virgin EnumTypeDefinitionDO instance.
     * @param newmember to add to the one-to-many relation.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if no transaction can be made.
     * @exception DataObjectException Thrown from addEnumValueDefinitionDO(EnumValueDefinitionDO, DBTransaction).
     * @exception RefAssertionException Not thrown.
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from addEnumValueDefinitionDO(EnumValueDefinitionDO, DBTransaction).
     */
    public void addEnumValueDefinitionDO(EnumValueDefinitionDO newmember) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        addEnumValueDefinitionDO(newmember, (DBTransaction) null);
    }

    /**
     * Adds an EnumValueDefinitionDO instance to a virgin EnumTypeDefinitionDO instance.
     * @param newmember to add to the one-to-many relation.
     * @param transaction a valid DBTransaction, possibly null.
     * @exception SQLException Not thrown.
     * @exception DatabaseManagerException Not thrown.
     * @exception DataObjectException Thrown from newmember.setENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO).
     * @exception RefAssertionException Thrown from newmember.assertIsReadWrite().
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from newmember.setENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO).
     */
    public void addEnumValueDefinitionDO(EnumValueDefinitionDO newmember, DBTransaction transaction) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // The reference is set and committed at once, so the member's row is written now.
        newmember.setENUMTYPEDEFINITIONOID(this);

        /**
         * The following line insures that the member is consistent in the DB.
         */
        newmember.commit(transaction);
    }

    /**
     * Removes an EnumValueDefinitionDO instance from a virgin EnumTypeDefinitionDO instance.
     * @param oldmember to remove from the one-to-many relation.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if no transaction can be made.
     * @exception DataObjectException Thrown if oldmember's EnumTypeDefinitionDO handle does not match this handle.
     * @exception RefAssertionException Not thrown.
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from removeEnumValueDefinitionDO(EnumValueDefinitionDO, DBTransaction) .
     */
    public void removeEnumValueDefinitionDO(EnumValueDefinitionDO oldmember) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        removeEnumValueDefinitionDO(oldmember, (DBTransaction) null);
    }

    /**
     * Removes an EnumValueDefinitionDO instance from a virgin EnumTypeDefinitionDO instance.
     * @param oldmember to remove from the one-to-many relation.
     * @param transaction a valid outer transaction, possibly null.
     * @exception SQLException Not thrown.
     * @exception DatabaseManagerException Not thrown.
     * @exception DataObjectException Thrown if oldmember's EnumTypeDefinitionDO handle does not match this handle.
     * @exception RefAssertionException Not thrown.
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from oldmember.getENUMTYPEDEFINITIONOID().
     */
    public void removeEnumValueDefinitionDO(EnumValueDefinitionDO oldmember, DBTransaction transaction) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // weak check for foreign key
        // only the handles are compared
        String fHandle = oldmember.getENUMTYPEDEFINITIONOID().getHandle();
        // Only the OId strings are compared, and a mismatch throws before anything is deleted.
        String tHandle = this.getHandle();
        if ((null == fHandle) || (null == tHandle) || (!fHandle.equals(tHandle))) {
            throw new DataObjectException("Object " + oldmember + " does not refer to object " + this + ", cannot be removed this way.");
        }

        oldmember.delete(transaction);
    }

    /**
     * Gets the EnumValueDefinitionDO instances related to one (virgin) EnumTypeDefinitionDO instance for the user
     * @param user for which to obtain the DO array.
     * @exception DataObjectException Not thrown.
     * @exception QueryException thrown from query.getDOArray().
     * @exception AccessException if the user lacks read rights at DO or attribute value level
     * @return EnumValueDefinitionDO
     */
    public EnumValueDefinitionDO[] getEnumValueDefinitionDOArray(User user) throws DataObjectException, QueryException, AccessException {
        EnumValueDefinitionDO[] result = null;
        try {
            EnumValueDefinitionQuery query = new EnumValueDefinitionQuery(user);
            query.setQueryENUMTYPEDEFINITIONOID(this, user);
            result = query.getDOArray();
        } catch (NonUniqueQueryException ex) {
            // Since the result can contain multiple instances of the
            // related one-to-many DO, this should not ever be thrown.
            throw new DataObjectException("INTERNAL ERROR: unexpected NonUniqueQueryException");
        } finally {
            if (null == result) {
                result = new EnumValueDefinitionDO[0];
            }
        }
        return result;
    }

    /**
     * Gets the EnumValueDefinitionDO instances related to one (virgin) EnumTypeDefinitionDO instance.
     * @param user for which to obtain the DO.
     * @exception DataObjectException Not thrown.
     * @exception QueryException thrown from query.getDOArray().
     * @exception NonUniqueQueryException thrown if the query result contains more than one instance.
     * @return EnumValueDefinitionDO
     */
    public EnumValueDefinitionDO getEnumValueDefinitionDO(User user) throws DataObjectException, QueryException, NonUniqueQueryException, AccessException {
        EnumValueDefinitionQuery query = new EnumValueDefinitionQuery(user);
        query.setQueryENUMTYPEDEFINITIONOID(this, user);
        query.requireUniqueInstance();
        return query.getNextDO();
    }

    /**
     * Adds an EnumValueDefinitionDO instance to a virgin EnumTypeDefinitionDO instance.
     * @param newmember to add to the one-to-many relation.
     * @param user who wants to perform the operation.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if no transaction can be made.
     * @exception DataObjectException Thrown from addEnumValueDefinitionDO(EnumValueDefinitionDO, DBTransaction, User).
     * @exception RefAssertionException Not thrown.
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from addEnumValueDefinitionDO(EnumValueDefinitionDO, DBTransaction, User).
     * @exception AccessException Thrown if the user lacks the right to add the object to the relation.
     */
    public void addEnumValueDefinitionDO(EnumValueDefinitionDO newmember, User user) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException {
        addEnumValueDefinitionDO(newmember, (DBTransaction) null, user);
    }

    /**
     * Adds an EnumValueDefinitionDO instance to a virgin EnumTypeDefinitionDO instance.
     * @param newmember to add to the one-to-many relation.
     * @param transaction a valid DBTransaction, possibly null.
     * @param user who wants to perform the operation.
     * @exception SQLException Not thrown.
     * @exception DatabaseManagerException Not thrown.
     * @exception DataObjectException Thrown from newmember.setENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO, User).
     * @exception RefAssertionException Thrown from newmember.assertIsReadWrite().
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from newmember.setENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO, User).
     * @exception AccessException Thrown if the user lacks the right to add the object to the relation.
     */
    public void addEnumValueDefinitionDO(EnumValueDefinitionDO newmember, DBTransaction transaction, User user) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException {
        newmember.setENUMTYPEDEFINITIONOID(this, user);

        /**
         * The following line insures that the member is consistent in the DB.
         */
        newmember.commit(transaction);
    }

    /**
     * Removes an EnumValueDefinitionDO instance from a virgin EnumTypeDefinitionDO instance.
     * @param oldmember to remove from the one-to-many relation.
     * @param user who wants to perform the operation.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if no transaction can be made.
     * @exception DataObjectException Thrown if oldmember's EnumTypeDefinitionDO handle does not match this handle.
     * @exception RefAssertionException Not thrown.
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from removeEnumValueDefinitionDO(EnumValueDefinitionDO, DBTransaction, User) .
     * @exception AccessException Thrown if the user lacks the right to remove the object from the relation.
     */
    public void removeEnumValueDefinitionDO(EnumValueDefinitionDO oldmember, User user) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException {
        removeEnumValueDefinitionDO(oldmember, (DBTransaction) null, user);
    }

    /**
     * Removes an EnumValueDefinitionDO instance from a virgin EnumTypeDefinitionDO instance.
     * @param oldmember to remove from the one-to-many relation.
     * @param transaction a valid outer transaction, possibly null.
     * @param user who wants to perform the operation.
     * @exception SQLException Not thrown.
     * @exception DatabaseManagerException Not thrown.
     * @exception DataObjectException Thrown if oldmember's EnumTypeDefinitionDO handle does not match this handle.
     * @exception RefAssertionException Not thrown.
     * @exception DBRowUpdateException Not thrown.
     * @exception QueryException Thrown from oldmember.getENUMTYPEDEFINITIONOID(User).
     * @exception AccessException Thrown if the user lacks the right to remove the object from the relation.
     */
    public void removeEnumValueDefinitionDO(EnumValueDefinitionDO oldmember, DBTransaction transaction, User user) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException {
        // weak check for foreign key
        // only the handles are compared
        String fHandle = oldmember.getENUMTYPEDEFINITIONOID(user).getHandle(user);
        String tHandle = this.getHandle(user);
        if ((null == fHandle) || (null == tHandle) || (!fHandle.equals(tHandle))) {
            throw new DataObjectException("Object " + oldmember + " does not refer to object " + this + ", cannot be removed this way.");
        }

        oldmember.delete(transaction, user);
    }

    /**
     * Gets an array size of the EnumValueDefinitionDO instances related to one (virgin) EnumTypeDefinitionDO instance.
     * @exception DataObjectException Not thrown.
     * @exception QueryException thrown from query.getCount().
     * @exception NonUniqueQueryException Not thrown.
     * @exception SQLException thrown from query.getCount().
     * @exception DatabaseManagerException thrown from query.getCount().
     */
    public int getEnumValueDefinitionDOArrayCount() throws DataObjectException, QueryException, NonUniqueQueryException, SQLException, DatabaseManagerException {
        int rVal = 0;
        EnumValueDefinitionQuery query = new EnumValueDefinitionQuery();
        query.setQueryENUMTYPEDEFINITIONOID(this);
        rVal = query.getCount();
        return rVal;
    }

    /**
     * Gets an array size of the EnumValueDefinitionDO instances related to one (virgin) EnumTypeDefinitionDO instance for the user.
     * @param user for which to count.
     * @exception DataObjectException Not thrown.
     * @exception QueryException thrown from query.getCount().
     * @exception NonUniqueQueryException Not thrown.
     * @exception SQLException thrown from query.getCount().
     * @exception DatabaseManagerException thrown from query.getCount().
     * @exception AccessException if the user lacks read rights at DO or attribute value level.
     */
    public int getEnumValueDefinitionDOArrayCount(User user) throws DataObjectException, QueryException, NonUniqueQueryException, SQLException, DatabaseManagerException, AccessException {
        int rVal = 0;
        EnumValueDefinitionQuery query = new EnumValueDefinitionQuery(user);
        query.setQueryENUMTYPEDEFINITIONOID(this, user);
        rVal = query.getCount();
        return rVal;
    }

    //-----------------------------------------------------------
    // Now (possibly) check whether the DO may be saved/deleted:
    //

    /**
     * An empty stub.  May be overriden by the user subclass.  Called automatically
     * before commiting objects.
     * @exception RefAssertionException
     */
    protected void okToCommit() throws RefAssertionException {
    }

    /**
     * An empty stub.  May be overriden by the user subclass.  Called automatically
     * before deletion is executed.
     * @exception RefAssertionException
     */
    protected void okToDelete() throws RefAssertionException {
    }

    //-------------------------------------------------------
    //   Now specify mutation operations
    //

    /**
     * Commits DO, along with all virtual DOs referenced by this DO.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if transaction process fails.
     * @exception DataObjectException Thrown from save(DBTransaction).
     * @exception RefAssertionException Thrown from overridden okToCommit throws.
     * @exception DBRowUpdateException Thrown from save(DBTransaction).
     * @exception QueryException Thrown from save(DBTransaction).
     */
    public void commit() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // This goes through save(tx), so it behaves like save() inside a transaction it owns. Work
        // that must be grouped with other changes should use commit(DBTransaction) or
        // save(DBTransaction).
        DBTransaction tx = DODS.getDatabaseManager().createTransaction();
        try {
            save(tx);
            // Commit runs only after save has returned normally. Release runs on every path.
            tx.commit();
        } finally {
            tx.release();
        }
    }

    /**
     * Saves DO into the database and pushes any changes into the cache and referencing DOs.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if transaction process fails.
     * @exception DataObjectException Thrown from save(boolean).
     * @exception RefAssertionException Thrown from overridden okToCommit throws.
     * @exception DBRowUpdateException Thrown from save(boolean).
     * @exception QueryException Thrown from save(boolean).
     */
    public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        save(true);
    }

    /**
     * Saves DO into the database.
     * @param aggressive boolean flag,
     * true causes changes to DO to be pushed into the cache and referencing DOs.
     * false saves only the current DO.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if transaction process fails.
     * @exception DataObjectException Thrown from save(DBTransaction, boolean).
     * @exception RefAssertionException Thrown from overridden okToCommit throws.
     * @exception DBRowUpdateException Thrown from save(DBTransaction, boolean).
     * @exception QueryException Thrown from save(DBTransaction, boolean).
     */
    public void save(boolean aggressive) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        DBTransaction tx = DODS.getDatabaseManager().createTransaction();
        try {
            save(tx, aggressive);
            tx.commit();
        } finally {
            tx.release();
        }
    }

    /**
     * Commits DO, along with all virtual DOs referenced by this DO.
     * @param transaction  a valid DBTransaction, possibly null.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if transaction process fails.
     * @exception DataObjectException Thrown from modifyDO(DBTransaction transaction, false).
     * @exception RefAssertionException Thrown from overridden okToCommit throws.
     * @exception DBRowUpdateException Thrown from super.save(DBTransaction).
     * @exception QueryException Thrown from modifyDO(DBTransaction transaction, false).
     */
    public void commit(DBTransaction transaction) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // This acts like save(transaction) with aggressive true: modifyDO(transaction, false)
        // passes true, and modifyDO never reads saveOtherReferences.
        modifyDO(transaction, false);
        super.save(transaction);
    }

    /**
     * Saves DO into the database and pushes any changes into the cache and referencing DOs.
     * @param transaction  a valid DBTransaction, possibly null.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if transaction process fails.
     * @exception DataObjectException Thrown from save(DBTransaction, boolean).
     * @exception RefAssertionException Thrown from overridden okToCommit throws.
     * @exception DBRowUpdateException Thrown from save(DBTransaction, boolean).
     * @exception QueryException Thrown from save(DBTransaction, boolean).
     */
    public void save(DBTransaction transaction) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        save(transaction, true);
    }

    /**
     * Saves DO into the database.
     * @param transaction  a valid DBTransaction, possibly null.
     * @param aggressive boolean flag,
     * true causes changes to DO to be pushed into the cache and referencing DOs.
     * false saves only the current DO.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if transaction process fails.
     * @exception DataObjectException Thrown from modifyDO(DBTransaction transaction, false, aggressive).
     * @exception RefAssertionException Thrown from overridden okToCommit throws.
     * @exception DBRowUpdateException Thrown from super.save(DBTransaction).
     * @exception QueryException Thrown from modifyDO(DBTransaction transaction, false, aggressive).
     */
    public void save(DBTransaction transaction, boolean aggressive) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // aggressive is passed on as saveOtherReferences, which modifyDO does not read, so true
        // and false behave the same here.
        modifyDO(transaction, false, aggressive);
        super.save(transaction);
    }

    /**
     * Deletes DO from the database.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if transaction process fails.
     * @exception DataObjectException Thrown from delete(tx).
     * @exception RefAssertionException Thrown from overridden okToDelete throws.
     * @exception DBRowUpdateException Thrown from delete(tx).
     * @exception QueryException Thrown from delete(tx).
     */
    public void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        DBTransaction tx = DODS.getDatabaseManager().createTransaction();
        try {
            delete(tx);
            tx.commit();
        } finally {
            tx.release();
        }
    }

    /**
     * Deletes DO from the database.
     * @param transaction a valid DBTransaction, possibly null.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if transaction process fails.
     * @exception DataObjectException Thrown from modifyDO(transaction, true).
     * @exception RefAssertionException Thrown from overridden okToDelete throws.
     * @exception DBRowUpdateException Thrown from super.delete(transaction).
     * @exception QueryException Thrown from modifyDO(transaction, true).
     */
    public void delete(DBTransaction transaction) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // super.delete runs first. modifyDO then deletes the children and queues this DO's delete
        // in the same transaction.
        super.delete(transaction);
        modifyDO(transaction, true);
    }

    /**
     * Sets aside some transactional logic required both for insert and update operations on a DO.
     * @param tx  a DBTransaction, possibly null.
     * @param isForDelete if true, the DO is being deleted and all virtual references must be deleted.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if transaction process fails.
     * @exception DataObjectException Thrown from modifyDO(DBTransaction transaction, boolean isForDelete, boolean saveOtherReferences).
     * @exception RefAssertionException Thrown from modifyDO(DBTransaction transaction, boolean isForDelete, boolean saveOtherReferences).
     * @exception DBRowUpdateException Thrown from modifyDO(DBTransaction transaction, boolean isForDelete, boolean saveOtherReferences).
     * @exception QueryException Thrown from modifyDO(DBTransaction transaction, boolean isForDelete, boolean saveOtherReferences).
     */
    protected void modifyDO(DBTransaction tx, boolean isForDelete) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        modifyDO(tx, isForDelete, true);
    }

    /**
     * Sets aside some transactional logic required both for insert and update operations on a DO.
     * @param tx a valid DBTransaction, or null.
     * @param isForDelete if true, the DO is being deleted and all virtual references must be deleted.
     * @param saveOtherReferences not used by this implementation.
     * @exception SQLException Thrown if a database access error occurs.
     * @exception DatabaseManagerException Thrown if transaction process fails.
     * @exception DataObjectException Thrown from the related DO lookups.
     * @exception RefAssertionException Thrown from okToDelete or okToCommit.
     * @exception DBRowUpdateException Thrown from deleting related DOs.
     * @exception QueryException Thrown from the related DO lookups.
     */
    protected void modifyDO(DBTransaction tx, boolean isForDelete, boolean saveOtherReferences) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
        // The hooks run before any transaction work, so a RefAssertionException from an override
        // stops the operation with nothing queued.
        if (isForDelete) {
            okToDelete();
        } else {
            okToCommit();
        }
        boolean tmpTX = false;

        try {
            if (null == tx) {
                tx = DODS.getDatabaseManager().createTransaction();
                tmpTX = true;
            } else {
                // A DO already registered in this transaction is skipped. This keeps the same DO
                // from being queued twice when a cascade or a repeated save reaches it again.
                if (null != tx.getDO(this)) {
                    // this DO has already been saved/deleted in this transaction
                    return;
                }
            }

            // This guards against a database manager that hands back no transaction.
            if (null == tx) {
                throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
            }

            if (isForDelete) {

                AttributeDefinitionDO[] ctmpar;
                AttributeDefinitionDO ctmpo;
                // Children are deleted before this DO and in the same transaction, attribute
                // definitions first and enum value definitions second. Each array comes from a new
                // query run at this point.
                ctmpar = getAttributeDefinitionDOArray();
                for (int xxx = 0; xxx < ctmpar.length; xxx++) {
                    ctmpo = ctmpar[xxx];
                    ctmpo.delete(tx);
                }
                EnumValueDefinitionDO[] ctmpar16;
                EnumValueDefinitionDO ctmpo16;
                ctmpar16 = getEnumValueDefinitionDOArray();
                for (int xxx = 0; xxx < ctmpar16.length; xxx++) {
                    ctmpo16 = ctmpar16[xxx];
                    ctmpo16.delete(tx);
                }
            }

            if (isForDelete) {
                tx.delete(this);
            } else {
                // An unloaded DO holds no changes, so nothing is queued for it. tx.insert is used
                // for new and existing DOs alike; this method issues no separate update call.
                if (isLoaded()) {
                    tx.insert(this);
                }
            }
            // Only a transaction created here is committed here. A transaction passed in is left
            // to its owner.
            if (tmpTX) {
                tx.commit();
            }
        } catch (SQLException e) {
            // Only SQLException leads to the rollback below. Other exceptions propagate unchanged,
            // and the finally block still releases a temporary transaction.
            StringBuffer sb = new StringBuffer("Failed to insert/update DO: ");
            sb.append(e.getMessage());
            if (tmpTX) {
                try {
                    tx.rollback();
                } catch (SQLException ex) {
                    // If the rollback fails, both messages are kept with the rollback one first,
                    // e.g. "Rollback failed: <rollback msg>\nFailed to insert/update DO: <original
                    // msg>".
                    sb.insert(0, "\n");
                    sb.insert(0, ex.getMessage());
                    sb.insert(0, "Rollback failed: ");
                }
            }
            throw new SQLException(sb.toString());
        } finally {
            // This runs on every path, but only releases a transaction created here.
            if (tmpTX) {
                tx.release();
            }
        }
    }
}
