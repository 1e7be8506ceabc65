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

import org.enhydra.dods.DODS;
import org.veltaza.dods.access.AccessEvalException;
import org.veltaza.dods.access.AccessException;
import org.veltaza.dods.access.AccessRightException;
import org.veltaza.dods.access.User;
import org.veltaza.util.genericstore.GenericStoreDO;

/**
 * An instance of class AttributeEnumValueDO represents one data object
 * instance stored in database. Each attribute of the data object is presented as the
 * attribute of this class.
 */
public class AttributeEnumValueDO extends GenericStoreDO
    implements AttributeEnumValueDOI, Serializable {

    /**
     * The table name must match getTableName() and the SQL strings below.
     */
    static final public RDBTable table = new RDBTable("ATTRIBUTEENUMVALUE");
    static final public RDBColumn PrimaryKey =
        new RDBColumn(table,
                      GenericDO.getPrimaryKeyName());
    static final protected boolean isView = false;

    private AttributeEnumValueDataStruct data = null;
    /**
     * The third argument is false only for this reference, the one modifyDO allows to be null.
     */
    static final public RDBColumn ENUMVALUEDEFINITIONOID =
        new RDBColumn(table,
                      "ENUMVALUEDEFINITIONOID",
                      false);
    static final public RDBColumn ATTRIBUTEDEFINITIONOID =
        new RDBColumn(table,
                      "ATTRIBUTEDEFINITIONOID",
                      true);
    static final public RDBColumn GENERICOBJECTOID = new RDBColumn(table,"GENERICOBJECTOID",true);

    /**
     * Return the name of the database table used as persistent storage of the data object.
     */
    public String getTableName() {
         return "ATTRIBUTEENUMVALUE";
    }

    //-------------------------------------------------------
    // Public Methods
    //-------------------------------------------------------

    /**
     * Checks whether the data object is read-only.
     * You can set it by calling makeReadOnly() and
     * unset it by calling makeReadWrite().
     *
     * Initially the object is not read-only.
     *
     * @return      whether data object is read-only
     */
    public boolean isReadOnly() {
        // An unloaded object reports read-write.
        if (null == data)
            return false;
        return data.readOnly;
    }

    /**
     * Initializes the data object with a virgin id if boolean parameter is set to true
     *
     * @param setID       whether a virgin id is supposed to be generated
     */
    protected AttributeEnumValueDO(boolean setID)
        throws ObjectIdException, DatabaseManagerException {
        super(setID);
    }

    /**
     * Empty constructor; creates the data object without a virgin id.
     */
    protected AttributeEnumValueDO()
        throws ObjectIdException, DatabaseManagerException {
        super(false);
    }

    /**
     * Will return true if the data object has data loaded, false otherwise.
     *
     * @return      whether the data object is loaded from database
     */
    public boolean isLoaded() {
        return (null != data);
    }

    /**
     * Loads the data for this data object from database.
     *
     */
    public void loadData()
        throws SQLException, ObjectIdException, DataObjectException {
        // The struct is created before the early returns. A virgin or non-persistent object
        // therefore counts as loaded with empty values and does not query again until reload().
        if (null == data)
            data = new AttributeEnumValueDataStruct();
        ObjectId oid = getOId();
        if (null == oid)
            return;
        // Only objects marked persistent are read from the database. createExisting(ObjectId) sets
        // that flag before calling here.
        if (!isPersistent())
            return;
        AttributeEnumValueQuery q = new AttributeEnumValueQuery();
        q.setQueryOId(oid);
        // A second row with the same id surfaces as NonUniqueQueryException and is rethrown below
        // as ObjectIdException.
        q.requireUniqueInstance();
        try {
            AttributeEnumValueDO obj = q.getNextDO();
            if (null == obj)
                throw new DataObjectException("AttributeEnumValueDO "
                                              + "DO not found for id="
                                              + oid);
            // This object takes over the fetched object's struct and state. Both versions are set
            // to the stored one, so no change is pending afterwards.
            makeIdentical(obj);
            setVersion(obj.getVersion());
            setNewVersion(obj.getVersion());
        }
        catch (NonUniqueQueryException ex) {
            throw new ObjectIdException("Duplicate ObjectId");
        }
    }

    /**
     * Check whether the data object is loaded from database and load it if not.
     *
     */
    protected void checkLoad() throws DataObjectException {
        // Loads at most once. After any attempt, data is non-null, so later accessors do not query
        // again. Every failure, checked or runtime, becomes a DataObjectException carrying only
        // the cause's message.
        if (null == data) {
            try {
                loadData();
            }
            catch (Exception ex) {
                throw new DataObjectException("Unable to load "
                                              + "data for AttributeEnumValueDO id="
                                              + getOId()
                                              + ", error = "
                                              + ex.getMessage());
            }
        }
    }

    /**
     * Initializes the data object with the object identifier provided.
     * Use not recommended except for internal generation of code.
     *
     * @param oid       object identifier
     */
    protected AttributeEnumValueDO (ObjectId oid )
        throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

        super(oid);
    }

    /**
     * Creates a new data object that is not yet stored in database.
     *
     * @return      new data object instance
     */
    public static AttributeEnumValueDO createVirgin()
        throws DatabaseManagerException, ObjectIdException {
        return new  AttributeEnumValueDO();
    }

    public static AttributeEnumValueDO createVirgin( User user )
        throws DatabaseManagerException, ObjectIdException, AccessException {
        // Access is checked before any object is created.
        assertDOCreateAccess( user );
        return createVirgin();
    }

    public static void assertDOCreateAccess( User user )
        throws AccessException {
        if( !hasDOCreateAccess( user ) ) {
            throw new AccessRightException(
                            "No access !",
                            user,
                            "Get",
                            null,
                            "org.veltaza.util.genericstore.data.AttributeEnumValueDO",
                            null,
                            null,
                            null,
                            null,
                            null );
        }
    }

    public static boolean hasDOCreateAccess( User user )
        throws AccessEvalException {
        return user.hasDOCreateAccess(
                    "org.veltaza.util.genericstore.data.AttributeEnumValueDO" );
    }

    /**
     * Creates a data object for an existing object identifier.
     */
    public GenericStoreDO createForExisting( BigDecimal oid )
        throws SQLException, ObjectIdException, DataObjectException,
               DatabaseManagerException {
        return createExisting( oid );
    }

    /**
     * Creates a new data object that represents data already stored in database.
     *
     * @param oid       object identifier
     * @return      new data object instance
     */
    public static AttributeEnumValueDO createExisting( BigDecimal oid )
        throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

        if (null == oid)
            return null;

        return createExisting(new ObjectId (  oid  ));
    }

    /**
     * Creates a new data object that represents data already stored in database
     * and checks that the user may get it.
     *
     * @param oid       object identifier
     * @param user      the user requesting the object
     * @return the created data object
     */
    public static AttributeEnumValueDO createExisting( BigDecimal oid, User user )
        throws SQLException, ObjectIdException, DataObjectException,
               DatabaseManagerException, AccessException {
        if( null == oid ) {
            return null;
        }
        // The object is loaded before the access check. A missing row fails with
        // DataObjectException whatever the user's rights are.
        AttributeEnumValueDO result =
            createExisting( new ObjectId( oid ) );
        result.assertDOGetAccess( user );
        return  result;
    }

    public static boolean hasDOGetAccess( BigDecimal oid, User user )
        throws AccessEvalException {
        AttributeEnumValueDO object;
        try {
            // Any load failure becomes an AccessEvalException, not a false result.
            object = createExisting( new ObjectId( oid ) );
        }
        catch( Exception ex ) {
            throw new AccessEvalException(
                        "Error in hasDoGetAccess/createExisting !",
                        ex,
                        user,
                        "Get",
                        null,
                        "org.veltaza.util.genericstore.data.AttributeEnumValueDO",
                        null,
                        null,
                        null,
                        null,
                        null );
        }
        return user.hasDOGetAccess( object );
    }

    /**
     * Utility method to create a data object from a String
     *
     * @param oid the String object identifier
     *
     * @return the object created or null if it fails
     */
    public static AttributeEnumValueDO createExisting( String oid ) {
        AttributeEnumValueDO result = null;
        try {
            // Every failure gives null: null or non-numeric text, a missing row, or a database
            // error.
            result = createExisting( new BigDecimal( oid ) );
        } catch( Exception ex ) {
        }
        return  result;
    }


    /**
     * Utility method to create a data object from a String
     *
     * @param oid the String object identifier
     *
     * @return the object created or null if it fails
     * @throws AccessException if user is not allowed to get this instance
     */
    public static AttributeEnumValueDO createExisting( String oid, User user )
        throws AccessException {
        // A null result skips the access check, so an unknown id returns null rather than raising
        // an AccessException.
        AttributeEnumValueDO result = createExisting( oid );
        if( null != result ) {
            result.assertDOGetAccess( user );
        }
        return  result;
    }

    public static boolean hasDOGetAccess( String oid, User user )
        throws AccessEvalException {
        AttributeEnumValueDO object;
        try {
            // createExisting(String) catches everything itself, so object can be null here and is
            // passed on as null to user.hasDOGetAccess.
            object = createExisting( oid );
        }
        catch( Exception ex ) {
            throw new AccessEvalException(
                        "Error in hasDoGetAccess/createExisting !",
                        ex,
                        user,
                        "Get",
                        null,
                        "org.veltaza.util.genericstore.data.AttributeEnumValueDO",
                        null,
                        null,
                        null,
                        null,
                        null );
        }
        return user.hasDOGetAccess( object );
    }

    /**
     * Creates a new data object that represents data already stored in database.
     *
     * @param oid       object identifier
     * @return      new data object instance
     */
    protected static AttributeEnumValueDO
        createExisting( ObjectId oid )
        throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {

        if (null == oid)
            return null;
        AttributeEnumValueDO dataObject = null;
        AttributeEnumValueDO result =
            new AttributeEnumValueDO(oid );
        // Must precede loadData, which skips the query for objects that are not persistent.
        result.setPersistent(true);
        result.loadData();
        // Filling the fields during the load must not count as a change, so the object starts
        // clean.
        result.markClean();
        return result;
    }

  /**
   * Create an AttributeEnumValueDO instance for the persistent object described by
   * the current row of the ResultSet.
     *
   * @param rs        a JDBC ResultSet
   * @return      the new AttributeEnumValueDO instance
   */
  protected static AttributeEnumValueDO createExisting(ResultSet rs)
        throws SQLException, ObjectIdException, DataObjectException,
               DatabaseManagerException {

    if (null == rs)
        return null;

    AttributeEnumValueDO dataObject = null;

    return new AttributeEnumValueDO(rs);
  }

  /**
     * Create an AttributeEnumValueDO instance for the persistent object described
     * within a RDBRow.
     *
     * @param row       a row describing the persistent object
     * @return      the new AttributeEnumValueDO instance
     */
    protected static AttributeEnumValueDO createExisting(RDBRow row)
        throws SQLException, ObjectIdException, DataObjectException,
               DatabaseManagerException {

        if (null == row)
            return null;

        AttributeEnumValueDO dataObject = null;

        try {
            // Any failure, including a database error during the load, is reported as a missing
            // primary key.
            return createExisting(row.get(PrimaryKey));
        }
        catch (Exception ex) {
            throw new DataObjectException("Cannot create "
                                          + "AttributeEnumValueDO, row does "
                                          + "not contain AttributeEnumValueDO "
                                          + "primary key.");
        }
    }

    /**
     * Create an AttributeEnumValueDO instance for the persistent object identified by
     * the given primary key column value.
     *
     * @param value     the primary key column value
     * @return      the new AttributeEnumValueDO instance
     */
    protected static AttributeEnumValueDO  createExisting(RDBColumnValue value)
        throws SQLException, ObjectIdException, DataObjectException,
               DatabaseManagerException {

        if (null == value)
            return null;
        // Only a value of this table's PrimaryKey column is accepted.
        if (!value.equals(PrimaryKey)) {
            throw new DataObjectException("Cannot create "
                                          + "AttributeEnumValueDO, "
                                          + "RDBColumnValue is not "
                                          + "AttributeEnumValueDO.PrimaryKey.");
        }
        AttributeEnumValueDO dataObject = null;
        BigDecimal key;
        try {
            key = value.getBigDecimal();
        }
        catch (Exception ex) {
            throw new DataObjectException("Cannot create "
                                          + "AttributeEnumValueDO, bad "
                                          + "primary key.");
        }
        // A null key gives null, as for an absent object.
        if (null == key)
            return null;

        return createExisting(key);
    }

    /**
     * Creates a new data object that represents copy of the data from another data object.
     *
     * @param struct       data object structure
     * @return      new data object instance
     */
    public static AttributeEnumValueDO createCopy(AttributeEnumValueDataStruct struct) throws
        DatabaseManagerException, ObjectIdException {
        // The copy has no object id and duplicates the values, so it is not tied to the source
        // row.
        AttributeEnumValueDO result = new AttributeEnumValueDO();
        result.data = struct.duplicate();
        return result;
    }

    /**
     * Creates a new data object that represents copy of the data from another data object.
     *
     * @param dataObject       source data object
     * @return      new data object instance
     */
    public static AttributeEnumValueDO createCopy(AttributeEnumValueDO dataObject) throws
        DatabaseManagerException, ObjectIdException {
        AttributeEnumValueDO result = new AttributeEnumValueDO();
        // An unloaded source leaves the copy's data null. Because the copy has no id, its first
        // access takes the early return in loadData and gives empty values, not the source's.
        if (null != dataObject.data) {
            result.data = dataObject.data.duplicate();
        }
        return result;
    }

    /**
     * Creates a new data object that represents copy of the data from another data object.
     *
     * @param dataObject    source data object
     * @param user          the user making copy
     * @return      new data object instance
     * @exception   AccessException if the copy is not allowed for
     * the user
     */
    public static AttributeEnumValueDO createCopy(AttributeEnumValueDO dataObject, User user) throws
        DatabaseManagerException, ObjectIdException, AccessException {
        // The copy right is checked on the source object.
        dataObject.assertDOCopyAccess( user );
        return createCopy(dataObject);
    }

    /**
     * Invalidates the currently loaded data. The data will be reloaded the
     * next time any of the fields is accessed.
     */
    public void reload() {
        // The read-only flag lives in the struct, so it is dropped as well.
        data = null;
    }

    /**
     * Obtain the unique handle of this DO
     *
     * @return the unique handle associated with
     * the DO.
     * @exception DatabaseManagerException if the handle cannot be obtained
     * because the object identifier is not set
     *
     */
    public String getHandle()
        throws DatabaseManagerException {

        AttributeEnumValueDO dataObject = null;

        // A virgin object has no handle.
        if(null == getOId()) {
            throw new DatabaseManagerException("ID not set");
        }
        return getOId().toString();
    }

    /**
     * Check if a DO matches the given handle
     *
     * @param key the handle to check against
     *
     * @return true if the handle matches the DO
     */
    public boolean hasMatchingHandle(String key) {
        boolean result = false;
        // A virgin object matches no key. A null key also gives false.
        if(null == getOId() ) {
            return false;
        }
        result = getOId().toString().equals(key);
        return result;
    }

    //-------------------------------------------------------
    // Protected/Private Methods
    //-------------------------------------------------------

    /**
     * Sets the data and status from another data object to this one.
     *
     * @param dataObject        another AttributeEnumValueDO instance
     */
    protected void makeIdentical(AttributeEnumValueDO dataObject) {
        super.makeIdentical(dataObject);
        // The struct is shared, not copied. Later changes made through either object show in both.
        data = dataObject.data;
    }

    /**
     * Makes the data object read-only.
     * You can unset it by calling makeReadWrite().
     *
     */
    public void makeReadOnly() {
        // Has no effect on an object that is not loaded yet, since the flag is kept in the struct.
        if (null != data)
            data.readOnly = true;
    }

    /**
     * Makes the data object read-write.
     * You can set it back to read-only by calling makeReadOnly().
     *
     * Initially the object is not read-only.
     */
    public void makeReadWrite() {
        if (null != data)
            data.readOnly = false;

    }

  //-------------------------------------------------------
  // Attribute Accessor Methods
  //-------------------------------------------------------

    /**
     * Returns the value of the ENUMVALUEDEFINITIONOID attribute (references EnumValueDefinitionDO).
     * @return  value of the ENUMVALUEDEFINITIONOID attribute
     */
    public EnumValueDefinitionDO getENUMVALUEDEFINITIONOID() throws DataObjectException {
        checkLoad();
        return data.ENUMVALUEDEFINITIONOID;
    }

    /**
     * Returns the value of the ENUMVALUEDEFINITIONOID attribute (references EnumValueDefinitionDO).
     * @param user      the user requesting access
     * @return  value of the ENUMVALUEDEFINITIONOID attribute
     * @exception   AccessException if the access to the attribute value is not allowed for
     * the user
     */
    public EnumValueDefinitionDO getENUMVALUEDEFINITIONOID( User user )
        throws DataObjectException, AccessException {
        // Two checks are made: the attribute check before reading, and the check on the referenced
        // object after it has been fetched.
        assertDOGetAttrENUMVALUEDEFINITIONOIDAccess( user );
        EnumValueDefinitionDO value = getENUMVALUEDEFINITIONOID();
        assertDOGetDOValueAccess(
            "org.veltaza.util.genericstore.data.AttributeEnumValueDO:ENUMVALUEDEFINITIONOID",
            value,
            user );
        return value;
    }

    public void assertDOGetAttrENUMVALUEDEFINITIONOIDAccess( User user )
        throws AccessException {
        if( !hasDOGetAttrENUMVALUEDEFINITIONOIDAccess( user ) ) {
            throw new AccessRightException(
                            "No access",
                            user,
                            "GetAttr",
                            this,
                            null,
                            "ENUMVALUEDEFINITIONOID",
                            null,
                            null,
                            "org.veltaza.util.genericstore.data.EnumValueDefinitionDO",
                            null );
        }
    }

    public boolean hasDOGetAttrENUMVALUEDEFINITIONOIDAccess( User user )
        throws AccessEvalException {
        try {
            checkLoad();
        }
        catch( Exception ex ) {
            throw new AccessEvalException(
                        "Error in hasDOGetAttrENUMVALUEDEFINITIONOIDAccess/checkLoad !",
                        ex,
                        user,
                        "GetAttr",
                        this,
                        null,
                        "ENUMVALUEDEFINITIONOID",
                        null,
                        null,
                        "org.veltaza.util.genericstore.data.EnumValueDefinitionDO",
                        null );
        }
        return hasDOGetAttrAccess(
                    "org.veltaza.util.genericstore.data.AttributeEnumValueDO:ENUMVALUEDEFINITIONOID",
                    data.ENUMVALUEDEFINITIONOID,
                    user );
    }

    public boolean hasDOGetDOValueENUMVALUEDEFINITIONOIDAccess( User user )
        throws AccessEvalException {
        EnumValueDefinitionDO enumvaluedefinitionoid;
        try {
            enumvaluedefinitionoid = getENUMVALUEDEFINITIONOID();
        }
        catch( Exception ex ) {
            throw new AccessEvalException(
                        "Error in hasDOGetDOValueENUMVALUEDEFINITIONOIDAccess/getENUMVALUEDEFINITIONOID !",
                        ex,
                        user,
                        "GetAttr",
                        this,
                        null,
                        "ENUMVALUEDEFINITIONOID",
                        null,
                        null,
                        "org.veltaza.util.genericstore.data.EnumValueDefinitionDO",
                        null );
        }
        return hasDOGetDOValueAccess( enumvaluedefinitionoid, user );
    }

    /**
     * Sets the value of the ENUMVALUEDEFINITIONOID attribute (references EnumValueDefinitionDO).
     * @param value     new value of the ENUMVALUEDEFINITIONOID attribute
     * Note that the referenced data object/objects aren't updated into database
     * until they get commited explicitely by calling commit() on them or save()
     * on this one.
     * @see #commit
     * @see #save
     */
    public void setENUMVALUEDEFINITIONOID(EnumValueDefinitionDO value) throws DataObjectException {
        checkLoad();
        // The value goes through markNewValue with the old value rather than plain assignment, so
        // the change is recorded for the next save.
        data.ENUMVALUEDEFINITIONOID =
            (EnumValueDefinitionDO)markNewValue(
                 data.ENUMVALUEDEFINITIONOID,
                 value );
    }

    /**
     * Sets the value of the ENUMVALUEDEFINITIONOID attribute (references EnumValueDefinitionDO).
     * @param value     new value of the ENUMVALUEDEFINITIONOID attribute
     * @param user      the user requesting access
     *
     * Note that the referenced data object/objects aren't updated into database
     * until they get committed explicitely by calling commit() on them or save()
     * on this one.
     * @see #commit
     * @see #save
     * @exception   AccessException if the access to the attribute value is not allowed for
     * the user
     */
    public void setENUMVALUEDEFINITIONOID(
                    EnumValueDefinitionDO value,
                    User user )
        throws DataObjectException, AccessException {
        // The check sees both the current and the new reference.
        assertDOSetAttrENUMVALUEDEFINITIONOIDAccess( value, user );
        setENUMVALUEDEFINITIONOID(value );
    }

    public void assertDOSetAttrENUMVALUEDEFINITIONOIDAccess( EnumValueDefinitionDO value, User user )
        throws AccessException {
        if( !hasDOSetAttrENUMVALUEDEFINITIONOIDAccess( value, user ) ) {
            throw new AccessRightException(
                            "No access",
                            user,
                            "SetAttr",
                            this,
                            null,
                            "ENUMVALUEDEFINITIONOID",
                            null,
                            null,
                            "org.veltaza.util.genericstore.data.EnumValueDefinitionDO",
                            null );
        }
    }

    public boolean hasDOSetAttrENUMVALUEDEFINITIONOIDAccess( EnumValueDefinitionDO value, User user )
        throws AccessEvalException {
        try {
            // Loads first, so the current value passed to the check is the stored one.
            checkLoad();
        }
        catch( Exception ex ) {
            throw new AccessEvalException(
                        "Error in hasDOSetAttrENUMVALUEDEFINITIONOIDAccess/checkLoad !",
                        ex,
                        user,
                        "SetAttr",
                        this,
                        null,
                        "ENUMVALUEDEFINITIONOID",
                        null,
                        null,
                        "org.veltaza.util.genericstore.data.EnumValueDefinitionDO",
                        null );
        }
        return hasDOSetAttrAccess(
                    "org.veltaza.util.genericstore.data.AttributeEnumValueDO:ENUMVALUEDEFINITIONOID",
                    data.ENUMVALUEDEFINITIONOID,
                    value,
                    user );
    }

    /**
     * Returns the value of the ATTRIBUTEDEFINITIONOID attribute (references AttributeDefinitionDO).
     * @return  value of the ATTRIBUTEDEFINITIONOID attribute
     */
    public AttributeDefinitionDO getATTRIBUTEDEFINITIONOID() throws DataObjectException {
        checkLoad();
        return data.ATTRIBUTEDEFINITIONOID;
    }

    /**
     * Returns the value of the ATTRIBUTEDEFINITIONOID attribute (references AttributeDefinitionDO).
     * @param user      the user requesting access
     * @return  value of the ATTRIBUTEDEFINITIONOID attribute
     * @exception   AccessException if the access to the attribute value is not allowed for
     * the user
     */
    public AttributeDefinitionDO getATTRIBUTEDEFINITIONOID( User user )
        throws DataObjectException, AccessException {
        assertDOGetAttrATTRIBUTEDEFINITIONOIDAccess( user );
        AttributeDefinitionDO value = getATTRIBUTEDEFINITIONOID();
        assertDOGetDOValueAccess(
            "org.veltaza.util.genericstore.data.AttributeEnumValueDO:ATTRIBUTEDEFINITIONOID",
            value,
            user );
        return value;
    }

    public void assertDOGetAttrATTRIBUTEDEFINITIONOIDAccess( User user )
        throws AccessException {
        if( !hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess( user ) ) {
            throw new AccessRightException(
                            "No access",
                            user,
                            "GetAttr",
                            this,
                            null,
                            "ATTRIBUTEDEFINITIONOID",
                            null,
                            null,
                            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
                            null );
        }
    }

    public boolean hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess( User user )
        throws AccessEvalException {
        try {
            checkLoad();
        }
        catch( Exception ex ) {
            throw new AccessEvalException(
                        "Error in hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess/checkLoad !",
                        ex,
                        user,
                        "GetAttr",
                        this,
                        null,
                        "ATTRIBUTEDEFINITIONOID",
                        null,
                        null,
                        "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
                        null );
        }
        return hasDOGetAttrAccess(
                    "org.veltaza.util.genericstore.data.AttributeEnumValueDO:ATTRIBUTEDEFINITIONOID",
                    data.ATTRIBUTEDEFINITIONOID,
                    user );
    }

    public boolean hasDOGetDOValueATTRIBUTEDEFINITIONOIDAccess( User user )
        throws AccessEvalException {
        AttributeDefinitionDO attributedefinitionoid;
        try {
            attributedefinitionoid = getATTRIBUTEDEFINITIONOID();
        }
        catch( Exception ex ) {
            throw new AccessEvalException(
                        "Error in hasDOGetDOValueATTRIBUTEDEFINITIONOIDAccess/getATTRIBUTEDEFINITIONOID !",
                        ex,
                        user,
                        "GetAttr",
                        this,
                        null,
                        "ATTRIBUTEDEFINITIONOID",
                        null,
                        null,
                        "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
                        null );
        }
        return hasDOGetDOValueAccess( attributedefinitionoid, user );
    }

    /**
     * Sets the value of the ATTRIBUTEDEFINITIONOID attribute (references AttributeDefinitionDO).
     * @param value     new value of the ATTRIBUTEDEFINITIONOID attribute
     * Note that the referenced data object/objects aren't updated into database
     * until they get commited explicitely by calling commit() on them or save()
     * on this one.
     * @see #commit
     * @see #save
     */
    public void setATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value) throws DataObjectException {
        checkLoad();
        data.ATTRIBUTEDEFINITIONOID =
            (AttributeDefinitionDO)markNewValue(
                 data.ATTRIBUTEDEFINITIONOID,
                 value );
    }

    /**
     * Sets the value of the ATTRIBUTEDEFINITIONOID attribute (references AttributeDefinitionDO).
     * @param value     new value of the ATTRIBUTEDEFINITIONOID attribute
     * @param user      the user requesting access
     *
     * Note that the referenced data object/objects aren't updated into database
     * until they get committed explicitely by calling commit() on them or save()
     * on this one.
     * @see #commit
     * @see #save
     * @exception   AccessException if the access to the attribute value is not allowed for
     * the user
     */
    public void setATTRIBUTEDEFINITIONOID(
                    AttributeDefinitionDO value,
                    User user )
        throws DataObjectException, AccessException {
        assertDOSetAttrATTRIBUTEDEFINITIONOIDAccess( value, user );
        setATTRIBUTEDEFINITIONOID(value );
    }

    public void assertDOSetAttrATTRIBUTEDEFINITIONOIDAccess( AttributeDefinitionDO value, User user )
        throws AccessException {
        if( !hasDOSetAttrATTRIBUTEDEFINITIONOIDAccess( value, user ) ) {
            throw new AccessRightException(
                            "No access",
                            user,
                            "SetAttr",
                            this,
                            null,
                            "ATTRIBUTEDEFINITIONOID",
                            null,
                            null,
                            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
                            null );
        }
    }

    public boolean hasDOSetAttrATTRIBUTEDEFINITIONOIDAccess( AttributeDefinitionDO value, User user )
        throws AccessEvalException {
        try {
            // Loads first, so the current value passed to the check is the stored one.
            checkLoad();
        }
        catch( Exception ex ) {
            throw new AccessEvalException(
                        "Error in hasDOSetAttrATTRIBUTEDEFINITIONOIDAccess/checkLoad !",
                        ex,
                        user,
                        "SetAttr",
                        this,
                        null,
                        "ATTRIBUTEDEFINITIONOID",
                        null,
                        null,
                        "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
                        null );
        }
        return hasDOSetAttrAccess(
                    "org.veltaza.util.genericstore.data.AttributeEnumValueDO:ATTRIBUTEDEFINITIONOID",
                    data.ATTRIBUTEDEFINITIONOID,
                    value,
                    user );
    }

    /**
     * Returns the value of the GENERICOBJECTOID attribute (references GenericObjectDO).
     * @return  value of the GENERICOBJECTOID attribute
     */
    public GenericObjectDO getGENERICOBJECTOID() throws DataObjectException {
        checkLoad();
        return data.GENERICOBJECTOID;
    }

    /**
     * Returns the value of the GENERICOBJECTOID attribute (references GenericObjectDO).
     * @param user      the user requesting access
     * @return  value of the GENERICOBJECTOID attribute
     * @exception   AccessException if the access to the attribute value is not allowed for
     * the user
     */
    public GenericObjectDO getGENERICOBJECTOID( User user )
        throws DataObjectException, AccessException {
        assertDOGetAttrGENERICOBJECTOIDAccess( user );
        GenericObjectDO value = getGENERICOBJECTOID();
        assertDOGetDOValueAccess(
            "org.veltaza.util.genericstore.data.AttributeEnumValueDO:GENERICOBJECTOID",
            value,
            user );
        return value;
    }

    public void assertDOGetAttrGENERICOBJECTOIDAccess( User user )
        throws AccessException {
        if( !hasDOGetAttrGENERICOBJECTOIDAccess( user ) ) {
            throw new AccessRightException(
                            "No access",
                            user,
                            "GetAttr",
                            this,
                            null,
                            "GENERICOBJECTOID",
                            null,
                            null,
                            "org.veltaza.util.genericstore.data.GenericObjectDO",
                            null );
        }
    }

    public boolean hasDOGetAttrGENERICOBJECTOIDAccess( User user )
        throws AccessEvalException {
        try {
            checkLoad();
        }
        catch( Exception ex ) {
            throw new AccessEvalException(
                        "Error in hasDOGetAttrGENERICOBJECTOIDAccess/checkLoad !",
                        ex,
                        user,
                        "GetAttr",
                        this,
                        null,
                        "GENERICOBJECTOID",
                        null,
                        null,
                        "org.veltaza.util.genericstore.data.GenericObjectDO",
                        null );
        }
        return hasDOGetAttrAccess(
                    "org.veltaza.util.genericstore.data.AttributeEnumValueDO:GENERICOBJECTOID",
                    data.GENERICOBJECTOID,
                    user );
    }

    public boolean hasDOGetDOValueGENERICOBJECTOIDAccess( User user )
        throws AccessEvalException {
        GenericObjectDO genericobjectoid;
        try {
            genericobjectoid = getGENERICOBJECTOID();
        }
        catch( Exception ex ) {
            throw new AccessEvalException(
                        "Error in hasDOGetDOValueGENERICOBJECTOIDAccess/getGENERICOBJECTOID !",
                        ex,
                        user,
                        "GetAttr",
                        this,
                        null,
                        "GENERICOBJECTOID",
                        null,
                        null,
                        "org.veltaza.util.genericstore.data.GenericObjectDO",
                        null );
        }
        return hasDOGetDOValueAccess( genericobjectoid, user );
    }

    /**
     * Sets the value of the GENERICOBJECTOID attribute (references GenericObjectDO).
     * @param value     new value of the GENERICOBJECTOID attribute
     * Note that the referenced data object/objects aren't updated into database
     * until they get commited explicitely by calling commit() on them or save()
     * on this one.
     * @see #commit
     * @see #save
     */
    public void setGENERICOBJECTOID(GenericObjectDO value) throws DataObjectException {
        checkLoad();
        data.GENERICOBJECTOID =
            (GenericObjectDO)markNewValue(
                 data.GENERICOBJECTOID,
                 value );
    }

    /**
     * Sets the value of the GENERICOBJECTOID attribute (references GenericObjectDO).
     * @param value     new value of the GENERICOBJECTOID attribute
     * @param user      the user requesting access
     *
     * Note that the referenced data object/objects aren't updated into database
     * until they get committed explicitely by calling commit() on them or save()
     * on this one.
     * @see #commit
     * @see #save
     * @exception   AccessException if the access to the attribute value is not allowed for
     * the user
     */
    public void setGENERICOBJECTOID(
                    GenericObjectDO value,
                    User user )
        throws DataObjectException, AccessException {
        assertDOSetAttrGENERICOBJECTOIDAccess( value, user );
        setGENERICOBJECTOID(value );
    }

    public void assertDOSetAttrGENERICOBJECTOIDAccess( GenericObjectDO value, User user )
        throws AccessException {
        if( !hasDOSetAttrGENERICOBJECTOIDAccess( value, user ) ) {
            throw new AccessRightException(
                            "No access",
                            user,
                            "SetAttr",
                            this,
                            null,
                            "GENERICOBJECTOID",
                            null,
                            null,
                            "org.veltaza.util.genericstore.data.GenericObjectDO",
                            null );
        }
    }

    public boolean hasDOSetAttrGENERICOBJECTOIDAccess( GenericObjectDO value, User user )
        throws AccessEvalException {
        try {
            // Loads first, so the current value passed to the check is the stored one.
            checkLoad();
        }
        catch( Exception ex ) {
            throw new AccessEvalException(
                        "Error in hasDOSetAttrGENERICOBJECTOIDAccess/checkLoad !",
                        ex,
                        user,
                        "SetAttr",
                        this,
                        null,
                        "GENERICOBJECTOID",
                        null,
                        null,
                        "org.veltaza.util.genericstore.data.GenericObjectDO",
                        null );
        }
        return hasDOSetAttrAccess(
                    "org.veltaza.util.genericstore.data.AttributeEnumValueDO:GENERICOBJECTOID",
                    data.GENERICOBJECTOID,
                    value,
                    user );
    }

  /**
   * Constructor given a ResultSet.
     *
   * @param rs        JDBC ResultSet for instantiating object.
   */
  protected AttributeEnumValueDO (ResultSet rs)
        throws SQLException, ObjectIdException, DataObjectException,
        DatabaseManagerException {
    super (rs);
    // Reads only the current row. The caller positions the ResultSet.
    initFromResultSet(rs);
  } // constructor


    /**
     * Initializes the data of this object from the current row of the ResultSet.
     */
    private void initFromResultSet(ResultSet rs) throws SQLException,
        ObjectIdException, DataObjectException, DatabaseManagerException{
      // data must be set before the setters run. They call checkLoad, which would otherwise run a
      // separate query for this row.
      data = new AttributeEnumValueDataStruct();
      setENUMVALUEDEFINITIONOID(EnumValueDefinitionDO.createExisting(rs.getBigDecimal("ENUMVALUEDEFINITIONOID")));
      setATTRIBUTEDEFINITIONOID(AttributeDefinitionDO.createExisting(rs.getBigDecimal("ATTRIBUTEDEFINITIONOID")));
      setGENERICOBJECTOID(GenericObjectDO.createExisting(rs.getBigDecimal("GENERICOBJECTOID")));
      // The setters recorded each value as a change. This clears that, since the values match the
      // stored row.
      markClean();
    }

  /**
   * Holds the next JDBC parameter index (1-based) in a one-element array. Each setPrepStmtParam_
   * helper gets the same array, so the position carries from call to call. It is an instance field
   * that every statement builder resets, so one object must not build two statements at once.
   */
  private int[] param = null;

  //-------------------------------------------------------
  // Protected Methods -- Persistent Storage
  //-------------------------------------------------------

  /**
     * Builds the INSERT SQL statement for this object.
   */
    public PreparedStatement getInsertStatement(DBConnection con)
        throws SQLException {

        PreparedStatement prepStmt =
            con.prepareStatement("insert into ATTRIBUTEENUMVALUE" +
                                 " ( ENUMVALUEDEFINITIONOID, ATTRIBUTEDEFINITIONOID, GENERICOBJECTOID, " +
                                 CoreDO.getOIdColumnName() + ", " +
                                 CoreDO.getVersionColumnName() + " ) values ( ?, ?, ?, ?, ? )");
        // Start at the first placeholder. The calls below must match the column list: the three
        // references, then OID, then version, five placeholders in all.
        param = new int[1];
        param[0] = 1;
        try {
            // The getters call checkLoad, so building the statement can load the object. Any
            // failure here, including an object with no id, is rethrown as an SQLException
            // carrying only the message.
            setPrepStmtParam_DO(prepStmt, param, getENUMVALUEDEFINITIONOID());
            setPrepStmtParam_DO(prepStmt, param, getATTRIBUTEDEFINITIONOID());
            setPrepStmtParam_DO(prepStmt, param, getGENERICOBJECTOID());

            setPrepStmtParam_BigDecimal(prepStmt, param, getOId().toBigDecimal());
            // A new row is written with the new version, not the current one.
            setPrepStmtParam_int(prepStmt, param, getNewVersion());
        }
        catch (Exception e) {
            throw new SQLException("Data Object error: " + e.getMessage());
        }

        return prepStmt;
    }

    /**
     * Builds the UPDATE SQL statement for this object.
     */
    public PreparedStatement getUpdateStatement(DBConnection con)
        throws SQLException {

        // Optimistic locking: the row is matched on both its id and the version read earlier, and
        // the version column is moved to getNewVersion(). If another writer changed the row since
        // it was read, the version no longer matches and no row is updated.
        PreparedStatement prepStmt =
            con.prepareStatement("update ATTRIBUTEENUMVALUE set " +
                                 CoreDO.getVersionColumnName() + " = ?, " +
                                 "ENUMVALUEDEFINITIONOID = ?, " +
                                 "ATTRIBUTEDEFINITIONOID = ?, " +
                                 "GENERICOBJECTOID = ? " +
                                 "where " + CoreDO.getOIdColumnName() + " = ? and " +
                                 CoreDO.getVersionColumnName() + " = ?");
        // There are six placeholders, in order: new version, the three references, OID, old
        // version. Example: with getVersion() 3 and getNewVersion() 4, the row gets version 4 only
        // where it still has version 3.
        param = new int[1];
        param[0] = 1;
        try {
            // The helper calls must follow the placeholder order of the SQL above. Swapping two of
            // them writes values into the wrong columns.
            setPrepStmtParam_int(prepStmt, param, getNewVersion());
            setPrepStmtParam_DO(prepStmt, param, getENUMVALUEDEFINITIONOID());
            setPrepStmtParam_DO(prepStmt, param, getATTRIBUTEDEFINITIONOID());
            setPrepStmtParam_DO(prepStmt, param, getGENERICOBJECTOID());

            setPrepStmtParam_BigDecimal(prepStmt, param, getOId().toBigDecimal() );
            setPrepStmtParam_int(prepStmt, param, getVersion());
        }
        catch (Exception e) {
            throw new SQLException("Data Object error: " + e.getMessage());
        }

        return prepStmt;
    }

  /**
     * Builds the DELETE SQL statement for this object.
   */
    public PreparedStatement getDeleteStatement(DBConnection con)
        throws SQLException {

        // The delete matches on id alone. Unlike the update, it has no version check.
        PreparedStatement prepStmt =
            con.prepareStatement("delete from " +
                                 "ATTRIBUTEENUMVALUE \n" +
                                 "where " + CoreDO.getOIdColumnName() + " = ?");

        prepStmt.setBigDecimal(1, getOId().toBigDecimal());

        return prepStmt;
    }

  //-------------------------------------------------------
  // Other methods
  //-------------------------------------------------------

    /**
     * Returns a Java String storing a complete description of the data
     * object, for debugging purposes.
     * The string includes the objects referenced by this object, and the ones referenced
     * by them, etc.
     *
     * @return Java String storing a complete description of the data object
     */
    public String toString() {
        return toString(1);
    }


  /**
     * Returns a Java String storing a complete description of the data
     * object, for debugging purposes.
     * The string includes the objects referenced by this object, and the ones referenced
     * by them, etc.
   *
   * @return Java String storing a complete description of the data object
   */
    public String toString(int level) {
        String tabs = "";
        // Each level adds ". ". Level 1 gives ". ", and referenced objects print one level deeper,
        // as ". . ".
        for (int i = 0; i < level; i++)
          tabs += ". ";
        String result = tabs + "AttributeEnumValueDO:";
        ObjectId oid = getOId();
        // The OID prints as "virgin" when no id is set.
        String idstr = "virgin";
        if (null != oid)
            idstr = oid.toString();
        result += " OID=" + idstr;
        // Uses data directly, so printing never triggers a load. An unloaded object shows only its
        // OID and the superclass part.
        if (null != data) {
          result += "\n" + tabs + "ENUMVALUEDEFINITIONOID=" + (null == data.ENUMVALUEDEFINITIONOID ? null : data.ENUMVALUEDEFINITIONOID.toString(level + 1)) +
            "\n" + tabs + "ATTRIBUTEDEFINITIONOID=" + (null == data.ATTRIBUTEDEFINITIONOID ? null : data.ATTRIBUTEDEFINITIONOID.toString(level + 1)) +
            "\n" + tabs + "GENERICOBJECTOID=" + (null == data.GENERICOBJECTOID ? null : data.GENERICOBJECTOID.toString(level + 1));
        }
        result += "\n" + tabs + "SUPER=" + super.toString(level);
        return result;
   }

    /**
     * Called within commit() before actually inserting/updating the data
     * object. Does nothing if data object is ok to commit.
     * @exception   RefAssertionException if it is decided not to allow to
     * commit this data object.
     */
    protected void okToCommit() throws RefAssertionException {

    }

    /**
     * Called within delete() before actually deleting the data object.
     * Does nothing if data object is ok to delete.
     * @exception   RefAssertionException if it is decided not to allow
     * to delete this data object.
     */
    protected void okToDelete() throws RefAssertionException {

    }

    /**
     * Inserts or updates the data object into database, using
     * a new transaction; if the referenced data objects are loaded,
     * it also commits them by calling <code>commit()</code> on them.
     *
     * @exception SQLException in case of database error
     * @exception DatabaseManagerException in case of low-level error
     * @exception DataObjectException in case of DO error
     * @exception RefAssertionException in case some reference assertion is not satisfied
     * @exception DBRowUpdateException    in case of optimistic locking error
     * @exception QueryException    if the insert or update statement cannot be built
     */
    public void commit()
        throws SQLException, DatabaseManagerException, DataObjectException,
               RefAssertionException, DBRowUpdateException, QueryException {

        DBTransaction trans =
            DODS.getDatabaseManager().createTransaction();
        // save(trans) cascades, so loaded referenced objects are committed in the same transaction
        // as this one.
        try {
            save(trans);
            trans.commit();
        } finally {
            trans.release();
        }
    }

    /**
     * Inserts or updates the data object into database, using
     * a new transaction, and also commits the referenced data objects.
     *
     * @exception SQLException in case of database error
     * @exception DatabaseManagerException in case of low-level error
     * @exception DataObjectException in case of DO error
     * @exception RefAssertionException in case some reference assertion is not satisfied
     * @exception DBRowUpdateException    in case of optimistic locking error
     * @exception QueryException    if the insert or update statement cannot be built
     */
    public void save()
        throws SQLException, DatabaseManagerException, DataObjectException,
               RefAssertionException, DBRowUpdateException, QueryException {
        save(true);
    }

    /**
     * Inserts or updates the data object into database, using
     * a new transaction.
     * <p>
     * If the cascade parameter is set to true, the loaded referenced data objects
     * are committed as well, otherwise they are not.
     *
     * @exception SQLException in case of database error
     * @exception DatabaseManagerException in case of low-level error
     * @exception DataObjectException in case of DO error
     * @exception RefAssertionException in case some reference assertion is not satisfied
     * @exception DBRowUpdateException    in case of optimistic locking error
     * @exception QueryException    if the insert or update statement cannot be built
     */
    public void save(boolean cascade)
        throws SQLException, DatabaseManagerException, DataObjectException,
               RefAssertionException, DBRowUpdateException, QueryException {

        DBTransaction trans =
            DODS.getDatabaseManager().createTransaction();
        // The transaction is created here and committed only after save returns normally.
        try {
            save(trans, cascade);
            trans.commit();
        } finally {
            trans.release();
        }
    }
    /**
     * Inserts or updates the data object into database, using the
     * specified transaction, and commits the loaded referenced data objects
     * (by calling <code>commit()</code> on them).
     * <p>
     * If the transaction is null, creates a new transaction.
     *
     * @param trans     the transaction object to use for updating the database
     * @exception SQLException in case of database error
     * @exception DatabaseManagerException in case of low-level error
     * @exception DataObjectException in case of DO error
     * @exception RefAssertionException in case some reference assertion is not satisfied
     * @exception DBRowUpdateException    in case of optimistic locking error
     * @exception QueryException    if the insert or update statement cannot be built
     */
    public void commit(DBTransaction trans)
        throws SQLException, DatabaseManagerException, DataObjectException,
               RefAssertionException, DBRowUpdateException, QueryException {


        // Insert or Update this DataObject
        modifyDO(trans, false);

        super.save(trans);
    }

    /**
     * Inserts or updates the data object into database, using the
     * specified transaction, and commits the loaded referenced data objects.
     * <p>
     * If the transaction is null, creates a new transaction.
     *
     * @param trans     the transaction object to use for updating the database
     * @exception SQLException in case of database error
     * @exception DatabaseManagerException in case of low-level error
     * @exception DataObjectException in case of DO error
     * @exception RefAssertionException in case some reference assertion is not satisfied
     * @exception DBRowUpdateException    in case of optimistic locking error
     * @exception QueryException    if the insert or update statement cannot be built
     */
    public void save(DBTransaction trans)
        throws SQLException, DatabaseManagerException, DataObjectException,
               RefAssertionException, DBRowUpdateException, QueryException {
        save(trans, true);
    }
    /**
     * Inserts or updates the data object into database, using the
     * specified transaction; if cascade is true, the loaded referenced
     * data objects are committed as well.
     * <p>
     * If the transaction is null, creates a new transaction.
     *
     * @param trans     the transaction object to use for updating the database
     * @param cascade   tells if the referenced data objects must be updated
     * @exception SQLException in case of database error
     * @exception DatabaseManagerException in case of low-level error
     * @exception DataObjectException in case of DO error
     * @exception RefAssertionException in case some reference assertion is not satisfied
     * @exception DBRowUpdateException    in case of optimistic locking error
     * @exception QueryException    if the insert or update statement cannot be built
     */
    public void save(DBTransaction trans, boolean cascade)
        throws SQLException, DatabaseManagerException, DataObjectException,
               RefAssertionException, DBRowUpdateException, QueryException {


        // Insert or Update this DataObject
        modifyDO(trans, false, cascade);

        super.save(trans);
    }

    /**
     * Delete the data object from database, using
     * a new transaction.
     *
     * @exception SQLException in case of database error
     * @exception DatabaseManagerException in case of low-level error
     * @exception DataObjectException in case of DO error
     * @exception RefAssertionException in case some reference assertion is not satisfied
     * @exception DBRowUpdateException    in case of optimistic locking error
     * @exception QueryException    if the insert or update statement cannot be built
     */
    public void delete()
        throws SQLException, DatabaseManagerException, DataObjectException,
               RefAssertionException, DBRowUpdateException, QueryException {

        DBTransaction trans =
            DODS.getDatabaseManager().createTransaction();
        try {
            delete(trans);
            trans.commit();
        } finally {
            trans.release();
        }
    }

    /**
     * Delete the data object from database, using the
     * specified transaction.
     * <p>
     * If the transaction is null, creates a new transaction.
     *
     * @param trans     the transaction object to use for updating the database
     * @exception SQLException in case of database error
     * @exception DatabaseManagerException in case of low-level error
     * @exception DataObjectException in case of DO error
     * @exception RefAssertionException in case some reference assertion is not satisfied
     * @exception DBRowUpdateException    in case of optimistic locking error
     * @exception QueryException    if the insert or update statement cannot be built
     */
    public void delete(DBTransaction trans)
        throws SQLException, DatabaseManagerException, DataObjectException,
               RefAssertionException, DBRowUpdateException, QueryException {


        // The superclass delete runs before this row is queued. Deletion never cascades to
        // referenced objects.
        super.delete(trans);

        // Delete this DataObject
        modifyDO(trans, true);
    }

    /**
     * Called within modifyDO() before actually inserting/updating the
     * referenced data object <i>ENUMVALUEDEFINITIONOID</i>.
     * Does nothing if it is ok to commit.
     * @exception   RefAssertionException if it is decided
     * not to allow to
     * commit this reference
     */
    protected void okToCommitENUMVALUEDEFINITIONOID(EnumValueDefinitionDO SENUMVALUEDEFINITIONOID) throws RefAssertionException {
    }

    /**
     * Checks whether the referenced data object <i>ENUMVALUEDEFINITIONOID</i>
     * may be deleted. Does nothing if it is ok to delete.
     * @exception   RefAssertionException if it is decided
     * not to allow to
     * delete the reference
     *
     */
    protected void okToDeleteENUMVALUEDEFINITIONOID(EnumValueDefinitionDO SENUMVALUEDEFINITIONOID) throws RefAssertionException {
    }
    /**
     * Called within modifyDO() before actually inserting/updating the
     * referenced data object <i>ATTRIBUTEDEFINITIONOID</i>.
     * Does nothing if it is ok to commit.
     * @exception   RefAssertionException if it is decided
     * not to allow to
     * commit this reference
     */
    protected void okToCommitATTRIBUTEDEFINITIONOID(AttributeDefinitionDO SATTRIBUTEDEFINITIONOID) throws RefAssertionException {
    }

    /**
     * Checks whether the referenced data object <i>ATTRIBUTEDEFINITIONOID</i>
     * may be deleted. Does nothing if it is ok to delete.
     * @exception   RefAssertionException if it is decided
     * not to allow to
     * delete the reference
     *
     */
    protected void okToDeleteATTRIBUTEDEFINITIONOID(AttributeDefinitionDO SATTRIBUTEDEFINITIONOID) throws RefAssertionException {
    }
    /**
     * Called within modifyDO() before actually inserting/updating the
     * referenced data object <i>GENERICOBJECTOID</i>.
     * Does nothing if it is ok to commit.
     * @exception   RefAssertionException if it is decided
     * not to allow to
     * commit this reference
     */
    protected void okToCommitGENERICOBJECTOID(GenericObjectDO SGENERICOBJECTOID) throws RefAssertionException {
    }

    /**
     * Checks whether the referenced data object <i>GENERICOBJECTOID</i>
     * may be deleted. Does nothing if it is ok to delete.
     * @exception   RefAssertionException if it is decided
     * not to allow to
     * delete the reference
     *
     */
    protected void okToDeleteGENERICOBJECTOID(GenericObjectDO SGENERICOBJECTOID) throws RefAssertionException {
    }
    /**
     * Update the database for one AttributeEnumValueDO; the delete
     * flag specifies whether the object is deleted or inserted/updated.
     *
     * @param trans      a transaction to use for performing the update
     * @param delete     which operation to perform
     * @exception SQLException in case of database error
     * @exception DatabaseManagerException in case of low-level error
     * @exception DataObjectException in case of DO error
     * @exception RefAssertionException in case some reference assertion is not satisfied
     * @exception DBRowUpdateException    in case of optimistic locking error
     * @exception QueryException    if the insert or update statement cannot be built
     */
    protected void modifyDO(DBTransaction trans, boolean delete)
        throws SQLException, DatabaseManagerException, DataObjectException,
               RefAssertionException, DBRowUpdateException, QueryException {
        // This two-argument form always cascades.
        modifyDO(trans, delete, true);
    }

    /**
     * Update the database for one AttributeEnumValueDO; the delete
     * flag specifies whether the object is deleted or inserted/updated;
     * the cascade parameter tells whether to also commit the referenced DataObjects.
     *
     * @param trans      a transaction to use for performing the update
     * @param delete     which operation to perform
     * @param cascade    commit referenced data objects also
     * @exception SQLException in case of database error
     * @exception DatabaseManagerException in case of low-level error
     * @exception DataObjectException in case of DO error
     * @exception RefAssertionException in case some reference assertion is not satisfied
     * @exception DBRowUpdateException    in case of optimistic locking error
     * @exception QueryException    if the insert or update statement cannot be built
     */
    protected void modifyDO(DBTransaction trans, boolean delete, boolean cascade)
        throws SQLException, DatabaseManagerException, DataObjectException,
               RefAssertionException, DBRowUpdateException, QueryException {

        // First make sure that it is ok to delete this DO
        if (delete)
            okToDelete();
        else
            okToCommit();

        DBTransaction tran = trans;
        // auto is true only for a transaction created in this method. Only that transaction is
        // committed, rolled back and released here; a caller's transaction is left for the caller
        // to commit.
        boolean auto = false;
        try {
        // If a caller's transaction already holds this object, the method returns at once. Without
        // this, referenced objects that cascade back to this one would loop.
        if (null == tran) {
            tran =
                DODS.getDatabaseManager().createTransaction();
            auto = true;
        }
        else {
            // Already handled : avoid looping
            if (null != tran.getDO(this))
                return;
        }

        if (null == tran)
            throw new DatabaseManagerException(
                "DatabaseManager.createTransaction returned null.");

        // Commit the loaded referenced data objects first; the
        // non-optional references must be set.
        if ((!delete) && (cascade)) {
            // Referenced objects are committed before this row, in the same transaction, so one
            // commit covers them all. These null checks run only when cascade is true and the
            // object is not being deleted. With cascade false, nothing here checks the required
            // references.
            EnumValueDefinitionDO SENUMVALUEDEFINITIONOID = getENUMVALUEDEFINITIONOID();
            // This reference is optional: null is accepted and simply not committed.
            if ((null != SENUMVALUEDEFINITIONOID) && (SENUMVALUEDEFINITIONOID.isLoaded())) {
                okToCommitENUMVALUEDEFINITIONOID(SENUMVALUEDEFINITIONOID);
                SENUMVALUEDEFINITIONOID.commit(tran);
            }
            AttributeDefinitionDO SATTRIBUTEDEFINITIONOID = getATTRIBUTEDEFINITIONOID();
            // ATTRIBUTEDEFINITIONOID and GENERICOBJECTOID are required. A null one stops the
            // commit before this row is queued.
            if (null == SATTRIBUTEDEFINITIONOID) {
                throw new RefAssertionException("Cannot commit AttributeEnumValueDO ( "
                           + toString()
                           + " ) because ATTRIBUTEDEFINITIONOID is not allowed "
                           + "to be null.");
            }
            // Only a loaded referenced object is committed. An unloaded one adds nothing but its
            // id to this row.
            if (SATTRIBUTEDEFINITIONOID.isLoaded()) {
                okToCommitATTRIBUTEDEFINITIONOID(SATTRIBUTEDEFINITIONOID);
                SATTRIBUTEDEFINITIONOID.commit(tran);
            }
            GenericObjectDO SGENERICOBJECTOID = getGENERICOBJECTOID();
            if (null == SGENERICOBJECTOID) {
                throw new RefAssertionException("Cannot commit AttributeEnumValueDO ( "
                           + toString()
                           + " ) because GENERICOBJECTOID is not allowed "
                           + "to be null.");
            }
            if (SGENERICOBJECTOID.isLoaded()) {
                okToCommitGENERICOBJECTOID(SGENERICOBJECTOID);
                SGENERICOBJECTOID.commit(tran);
            }
        }

        // Perform the actual object commit or delete.
         if (delete)
             tran.delete(this);
         else
             if (isLoaded())
                tran.insert(this);

        // A caller-supplied transaction is not committed here. Its owner commits everything queued
        // in it together.
        if (auto)
            tran.commit();
          } catch(SQLException ex) {
              // Only SQLException is reworded; RefAssertionException and the others pass through
              // unchanged. The new exception keeps the message text only, not the cause. If the
              // rollback also fails, the message reads "Rollback failed: " plus the rollback
              // message, a line break, then "Failed to insert/update DO: " plus the original
              // message.
              StringBuffer errorMessage = new StringBuffer("Failed to insert/update DO: ");
              errorMessage.append(ex.getMessage());
              if(auto){
                  // Rollback transaction
                  try{
                      tran.rollback();
                  } catch(SQLException exRollback){
                      errorMessage.insert(0,"\n");
                      errorMessage.insert(0,exRollback.getMessage());
                      errorMessage.insert(0,"Rollback failed: ");
                  }
              }
              throw new SQLException(errorMessage.toString());
          } finally {
              // Runs even when a RefAssertionException or runtime exception escapes, so an owned
              // transaction is always released.
              if (auto)
                tran.release();
          }
    }

};
