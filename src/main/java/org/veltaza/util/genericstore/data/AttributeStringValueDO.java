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
 * Object Repository Data Object class for ATTRIBUTESTRINGVALUE table.
 */
public class AttributeStringValueDO extends GenericStoreDO implements AttributeStringValueDOI, Serializable {
	
  // RDBTable and RDBColumn objects follow
  public static final RDBTable table = new RDBTable("ATTRIBUTESTRINGVALUE");
  /**
   * The primary key column name comes from GenericDO, not from this class.
   */
  public static final RDBColumn PrimaryKey = new RDBColumn(table, GenericDO.getPrimaryKeyName());
  /**
   * With isView false, readOnly is set to true only by makeReadOnly. duplicate() and both
   * createCopy methods always yield false.
   */
  protected static final boolean isView = false;
	
  // Member variables
  private AttributeStringValueDataStruct data = null;
  public static final RDBColumn ATTRIBUTEDEFINITIONOID = new RDBColumn(table,"ATTRIBUTEDEFINITIONOID", true);
  public static final RDBColumn STRINGVALUE = new RDBColumn(table,"STRINGVALUE", true);
  /**
   * setSTRINGVALUE passes this constant as the maximum length, so this class sets the limit here
   * and nowhere else.
   */
  public static final int STRINGVALUE_MaxLength = 4000;
  public static final RDBColumn GENERICOBJECTOID = new RDBColumn(table,"GENERICOBJECTOID", true);
  // Running index of the next prepared statement parameter
  private int[] param = null;

	
  /**
   * Returns the name of the database table
   * @return "ATTRIBUTESTRINGVALUE"
   */
  public String getTableName() {
    // Must match the table name in the RDBTable above and in the SQL statements below.
    return "ATTRIBUTESTRINGVALUE";
  }
	
  /**
   * Check if object is read-only.<br>
   * An object is read-only if it encapsulates a database view or a virgin object made from a database view.
   * If it is read-only, it can not be committed or deleted.<br>
   * If there is no data loaded, this method will return "false".<br>
   * @return boolean if object is read-only
   */
  public boolean isReadOnly() {
    // An object with no data loaded counts as writable.
    if (null == data)
      return false;
    // The flag lives in the struct. reload() drops it along with the data, and a fresh load starts
    // again at false.
    return data.readOnly;
  }

  /**
   * Constructor should be used only if this object is being created from an ObjectID and we
   * know that it exists in the database (ie, it is persistent).
   */
  protected AttributeStringValueDO ( boolean existing)
    throws ObjectIdException, DatabaseManagerException
  {
    super(existing);
  }

  /**
   * Constructor should be used for initializing a virgin data Object (ie, one which does not exist yet in the
   * database).
   */
  protected AttributeStringValueDO ()
    throws ObjectIdException, DatabaseManagerException
  {
    super(false);
  }
	
  /**
   * Check if data structure is loaded.
   * @return boolean "true" if data structure is loaded.
   */
  public boolean isLoaded() {
    return (null != data);
  }
		
  /**
   * Load the data in this object from the database if it exists.  There are no side effects from multiple calls
   * to this method.
   * @exception SQLException if populate fails
   * @exception ObjectIdException if error creating ObjectId
   * @exception DataObjectException if data for object is not found in database
   */
  public void loadData()
    throws SQLException, ObjectIdException, DataObjectException
  {
    // The empty struct is created before any early return. A virgin or non-persistent object
    // therefore counts as loaded, and its setters work without a database query.
    if (null == data)
      {
        data = new AttributeStringValueDataStruct();
      }
		
    // Without an OId there is nothing to look up, so the object keeps empty values and no error is
    // raised.
    ObjectId id = getOId();
    if (null == id)
      return;
		
    // Objects not yet in the database keep the empty struct, and no query is run.
    if (!isPersistent())
      {
        return;
      }
		
    // Load the Data Object with the matching ID.
	    
    AttributeStringValueQuery query = new AttributeStringValueQuery();
    // The query matches on the OId alone. The version is taken from the row found and is not
    // compared with anything here.
    query.setQueryOId(id);
    // A second matching row surfaces as NonUniqueQueryException from getNextDO, which the catch
    // below turns into ObjectIdException.
    query.requireUniqueInstance();
    try {
      AttributeStringValueDO newDO = query.getNextDO();
			
      if (null == newDO)
        {
          // By this point data already holds the empty struct created above, so after this
          // exception isLoaded returns true and checkLoad will not query again.
          throw (new DataObjectException("AttributeStringValueDO DO not found for id=" + id));
        }
      else
        {
          // Takes over the queried object's data struct by reference, not a copy; newDO is local
          // and is dropped afterwards.
          makeIdentical(newDO);
          // Both the current and the new version are set to the stored version, so the next
          // update's where clause matches the row just read.
          this.setVersion(newDO.getVersion());
          this.setNewVersion(newDO.getVersion());
        }
    }
    catch (NonUniqueQueryException e) {
      // The NonUniqueQueryException is not chained. Only the message tells that the OId matched
      // more than one row.
      throw new ObjectIdException("Duplicate ObjectId");
    }
  }
	
  /**
   * Check if data structure is loaded.<br>
   * This method will attempt loading data if not already loaded.<br>
   * @exception DataObjectException if error while loading data
   */
  protected void checkLoad()
    throws DataObjectException
  {
    // Loads at most once per struct. After reload() sets data to null, the next access queries
    // again. Any load failure, including a DO that is not found, becomes a DataObjectException
    // carrying only the message.
    if (null == data)
      {
        try {
          loadData();
        }
        catch (Exception e) {
          throw new DataObjectException("Unable to load data for AttributeStringValueDO id=" +
                                        getOId() + ", error = " + e.getMessage());
        }
      }
  }
	

  /**
   * Constructor that takes a objectId parameter.<br>
   * Doesn't load the data structure if not already loaded.<br>
   * @param id the ObjectId to set for this object.
   * @exception SQLException if populate fails
   * @exception ObjectIdException if error creating ObjectId
   * @exception DataObjectException if data for object is not found in database
   */
  protected AttributeStringValueDO(ObjectId id)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
  {
    // This only sets the OId. data stays null, so the first getter or setter runs loadData through
    // checkLoad.
    super(id);
  }
	
  // Create Virgin

  /**
   * Create an virgin (new) Data Object.
   * An ObjectId is assigned to this object at creation-time.
   * @return AttributeStringValueDO a new virgin object.
   * @exception DatabaseManagerException if problems creating dabase transaction
   * @exception ObjectIdException problems creating objectId
   */
  public static AttributeStringValueDO createVirgin() throws DatabaseManagerException, ObjectIdException {
    // No access check is made here; createVirgin(User) adds one. The first getter or setter fills
    // data with an empty struct through checkLoad.
    return new AttributeStringValueDO();
  }

  /**
   * As createVirgin without an user parameter, but performs also a access right
   * checked for the DO.
   * @return AttributeStringValueDO a new virgin object.
   * @param u user
   * @exception AccessException if no access on DO
   * @exception DatabaseManagerException if problems creating dabase transaction
   * @exception ObjectIdException problems creating objectId
   */
  public static AttributeStringValueDO createVirgin(User u)
    throws DatabaseManagerException, ObjectIdException, AccessException {
    // The create right is checked before any object is built.
    assertDOCreateAccess(u);
    return createVirgin();
  }
	

  /**
   * Performs a access right check for the DO ist-self.
   * The user specified as parameter needs create access on the DO itself.
   * If the user has not then this method should raise an AccessException.
   * @param u user
   * @exception AccessException if no access on DO
   */
  public static void assertDOCreateAccess(User u) throws AccessException  {
    if(!hasDOCreateAccess(u))
      throw new  AccessRightException("No access !", u, "Get", null , "org.veltaza.util.genericstore.data.AttributeStringValueDO", null, null, null, null, null);
  }

  /**
   * Access right check for the DO ist-self.
   * The user specified as parameter needs create access on the DO itself.
   * If the user has create access on the DO then this method should return true, false otherwise.
   * @param u user
   * @return true if user u has access, false otherwise
   * @exception AccessEvalException if access evaluation goes wrong
   */
  public static boolean hasDOCreateAccess(User u) throws AccessEvalException {
    // u must not be null, since it is dereferenced without a check.
    return u.hasDOCreateAccess("org.veltaza.util.genericstore.data.AttributeStringValueDO"); 
  }

  // DO Factory
	
  /**
   * Create a Data Object in the existing state.
   * Load the data if necessary.
   * @param oid the ObjectId to locate.
   * @return AttributeStringValueDO the Data Object
   * @exception SQLException if populate fails
   * @exception ObjectIdException if error creating ObjectId
   * @exception DataObjectException if data for object is not found in database
   */

  public GenericStoreDO createForExisting(BigDecimal oid)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    // This is the instance entry point for the generic factory. Nothing of this object's own state
    // is used, and the result is a new, separately loaded object.
    return createExisting(oid);
  }

  /**
   * Create a Data Object in the existing state.
   * Load the data if necessary.
   * This is a static-method version of GenericDO.createForExisting.
   * @param oid the ObjectId to locate.
   * @return AttributeStringValueDO the Data Object
   * @exception SQLException if populate fails
   * @exception ObjectIdException if error creating ObjectId
   * @exception DataObjectException if data for object is not found in database
   */
  public static AttributeStringValueDO createExisting(BigDecimal oid)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    // A null oid yields null, not an exception.
    if (null == oid)
      {
        return null;
      }
		
    // The row is loaded at once. An oid with no row throws DataObjectException from loadData
    // instead of returning null.
    return createExisting(new ObjectId(oid));
  }

  /**
   * Create a Data Object in the existing state.
   * Load the data if necessary.
   * This is a static-method version of GenericDO.createForExisting.
   * This version takes an user as parameter, and leads to a read access
   * check on version read.
   * @param oid the ObjectId to locate.
   * @return AttributeStringValueDO the Data Object
   * @exception SQLException if populate fails
   * @exception ObjectIdException if error creating ObjectId
   * @exception DataObjectException if data for object is not found in database
   */
  public static AttributeStringValueDO createExisting(BigDecimal oid, User u)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException, AccessException {
    if (null == oid)
      {
        return null;
      }

    AttributeStringValueDO data = createExisting(new ObjectId(oid));
    // The DO is loaded before the access check, so an id with no row throws DataObjectException
    // before access is evaluated.
    data.assertDOGetAccess(u);
    return data;
  }

  /**
   * Check access right to get DO with ObjectId oid
   * @param oid ObjectId
   * @param u user
   * @exception AccessEvalException if there is a problem while evaluating Get access on DO with ObjectId oid
   * @return true if user u has access, false otherwise
   */
  public static boolean hasDOGetAccess(BigDecimal oid, User u)
    throws AccessEvalException {
    AttributeStringValueDO data;
    try {
      // Any failure to build or load the object, including an oid with no row, becomes an
      // AccessEvalException that carries the cause.
      data = createExisting(new ObjectId(oid));
    }
    catch (Exception e) {
      throw
        new AccessEvalException("Error in hasDoGetAccess/createExisting !",
                                e, u, "Get" , null , "org.veltaza.util.genericstore.data.AttributeStringValueDO" , null, null, null, null, null);
    }
    // u is dereferenced without a check, so it must not be null.
    return u.hasDOGetAccess(data);
  }

  /**
   * Create a Data Object in the existing state from an String representation of OID.
   * Load the data if necessary.
   * This is a static-method usefull within the web-environment.
   * @param soid the String representation of ObjectId to locate.
   * @return AttributeStringValueDO the Data Object
   */
  public static AttributeStringValueDO createExisting(String soid) {
    // Any failure, including a malformed number string or an id with no row, yields null instead
    // of an exception.
    AttributeStringValueDO data = null;
    try {
      // A null soid makes the BigDecimal constructor throw, so a null soid also yields null.
      data = AttributeStringValueDO.createExisting(new BigDecimal(soid));
    } catch (Exception e) {}
    return data;
  }


  /**
   * Create a Data Object in the existing state from an String representation of OID.
   * Load the data if necessary.
   * This is a static-method usefull within the web-environment.
   * This version takes an user as parameter, and leads to a read access
   * check on version read.
   * @param soid the String representation of ObjectId to locate.
   * @return AttributeStringValueDO the Data Object
   */
  public static AttributeStringValueDO createExisting(String soid, User u)
    throws AccessException {
    AttributeStringValueDO data = createExisting(soid);
    // A null result is returned without any access check.
    if(data!=null)
      data.assertDOGetAccess(u);
    return data;
  }

  /**
   * Check access right to get DO with the String representation of ObjectId soid
   * @param soid String representation of ObjectId
   * @param u user
   * @exception AccessEvalException if there is a problem while evaluating Get access on DO with ObjectId soid
   * @return true if user u has access, false otherwise
   */
  public static boolean hasDOGetAccess(String soid, User u)
    throws AccessEvalException {
    AttributeStringValueDO data;
    try {
      // createExisting(String) returns null instead of throwing, so an unknown or malformed id
      // reaches u.hasDOGetAccess as null.
      data = createExisting(soid);
    }
    catch (Exception e) {
      throw
        new AccessEvalException("Error in hasDoGetAccess/createExisting !",
                                e, u, "Get" , null , "org.veltaza.util.genericstore.data.AttributeStringValueDO" , null, null, null, null, null);
    }
    return u.hasDOGetAccess(data);
  }

  /**
   * Create a data object representing an existing object in the datastore.
   * Data is loaded only when necessary.
   * @param oid the ObjectId to locate.
   * @return AttributeStringValueDO the Data Object.
   */
  protected static AttributeStringValueDO createExisting(ObjectId oid)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
  {
    if (null == oid)
      {
        return null;
      }
		
    // Create an object which exists in the object repository.
    AttributeStringValueDO dataObj = new AttributeStringValueDO(oid);
    // The object must be marked persistent before loadData. Otherwise loadData skips the query and
    // leaves only the empty struct.
    dataObj.setPersistent(true);
    dataObj.loadData();
    // Marked clean after loading so the loaded values do not count as pending changes.
    dataObj.markClean();
    return dataObj;
  }
	
  /**
   * Create a Data Object in the existing state using data from a JDBC ResultSet.
   * When the ResultSet cursor is moved to next row, this object will receive
   * updates to its data content.
   * @param rs the ResultSet.
   * @return AttributeStringValueDO the Data Object.
   */
  protected static AttributeStringValueDO createExisting(ResultSet rs)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
  {
    // The new object reads the row rs is on now. The caller must have moved rs onto a row with
    // next() first.
    if (null == rs)
      {
        return null;
      }
		
    AttributeStringValueDO dataObj = null;
		
    // Create an object which exists in the object repository.
    dataObj = new AttributeStringValueDO(rs);
    return dataObj;
  }
	
  /**
   * Create a Data Object in the existing state from a RDBRow.
   * @param row RDBRow
   * @exception DataObjectException if RDBRow is not for AttributeStringValueDO
   * @return AttributeStringValueDO in existing state => isVirgin = false.
   */
  protected static AttributeStringValueDO createExisting(RDBRow row)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		
    if (null == row)
      return null;
		
    AttributeStringValueDO data = null;
    try {
      // Any failure here, including a row whose key has no stored object, is reported as a missing
      // primary key.
      data = createExisting(row.get(PrimaryKey));
    }
    catch (Exception e) {
      // The cause is dropped, so this message is the only trace of what failed.
      throw new DataObjectException("Cannot create AttributeStringValueDO, row does not contain AttributeStringValueDO primary key.");
    }
    return data;
  }
	
  /**
   * Create a Data Object in the existing state from a RDBColumnValue.
   * @param value RDBColumnValue
   * @exception DataObjectException if RDBColumnValue is not for AttributeStringValueDO, or wrong oid
   * @return AttributeStringValueDO in existing state => isVirgin = false.
   */
  protected static AttributeStringValueDO createExisting(RDBColumnValue value)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		
    if (null == value)
      return null;
		
    if (!value.equals(AttributeStringValueDO.PrimaryKey))
      throw new DataObjectException("Cannot create AttributeStringValueDO, RDBColumnValue is not AttributeStringValueDO.PrimaryKey.");
		
    BigDecimal boid = null;
    try {
      boid = value.getBigDecimal();
    }
    catch (Exception e) {
      // The reason the value could not be read as a number is not kept.
      throw new DataObjectException("Cannot create AttributeStringValueDO, bad primary key.");		  
    }
    // A null key value yields null rather than an exception.
    if (null == boid)
      return null;
    return createExisting(boid);
  }
	
	
  /**
   * Create a Data Object from a AttributeStringValueDataStruct.
   * Sets the data based on a duplicate of the data struct instance.
   * It is not necessary to call loadData on the result of this method, however
   * to get the correct persistence state, make sure you call setPersistent()
   * after calling this method.
   * @param from AttributeStringValueDataStruct
   * @return AttributeStringValueDO
   * @exception DatabaseManagerException problems creating dabase transaction
   * @exception ObjectIdException if error creating ObjectId
   */
  public static AttributeStringValueDO createCopy(AttributeStringValueDataStruct from )
    throws DatabaseManagerException, ObjectIdException {
    // The copy is a separate new object. Its data is duplicated, so later changes on either side
    // do not reach the other.
    AttributeStringValueDO unlinkedDO = new AttributeStringValueDO();
    unlinkedDO.data = from.duplicate();
    return unlinkedDO;
  }
	
  /**
   * Create a copy of a Data Object object from.
   * Sets the data content the same as the from object.
   * @param from AttributeStringValueDO
   * @return AttributeStringValueDO
   * @exception DatabaseManagerException problems creating dabase transaction
   * @exception ObjectIdException problems creating objectId
   */
  public static AttributeStringValueDO createCopy(AttributeStringValueDO from )
    throws DatabaseManagerException, ObjectIdException {
    AttributeStringValueDO unlinkedDO = new AttributeStringValueDO();
    // A source with no loaded data is not loaded here, so the source's stored values are not
    // carried over to the copy.
    if (null != from.data)
      unlinkedDO.data = from.data.duplicate();
    return unlinkedDO;
  }

  /**
   * As createCopy without an user parameter, but performs also a access right
   * checked for the Copy DO.
   * @param from AttributeStringValueDO
   * @param u user
   * @return AttributeStringValueDO
   * @exception AccessException if no access on copy DO
   * @exception DatabaseManagerException problems creating dabase transaction
   * @exception ObjectIdException problems creating objectId
   */
  public static AttributeStringValueDO createCopy(AttributeStringValueDO from, User u)
    throws DatabaseManagerException, ObjectIdException, AccessException {
    // Copy access is checked against the source object before anything is created.
    from.assertDOCopyAccess(u);
    return createCopy(from);
  }
	
	
  /**
   * Reload Data.<br>
   * Causes a new SQL query upon service request of data.  Note that this
   * will destroy any changes that were made to the data in this object
   * before saving them.
   */
  public void reload() {
    // Unsaved changes are dropped, and the next getter or setter reloads through checkLoad.
    data = null;
  }
	
  /**
   * Get a String representing the unique handle for this DO of this class.
   * @exception DatabaseManagerException if ID is not set
   * @return String unique representation
   */
  public String getHandle() throws DatabaseManagerException {
    // Throws rather than return a handle for an object that has no OId.
    if ( null == getOId() ) {
      throw new DatabaseManagerException("ID not set");
    }
    // The handle is the OId's string form. hasMatchingHandle compares against that same form, so
    // the two must stay in step.
    return getOId().toString();
  }
	
  /**
   * Does this DO have given handle.<br>
   * Check if the handle given as parameter match the handle of this DO.<br>
   * @param handle the handle to match
   * @return true if handle given as parameter match the one for this DO, false otherwise
   * false if handle is null
   */
  public boolean hasMatchingHandle(String handle) {
    // Returns false when this object has no OId, or when handle is null, since String.equals(null)
    // is false.
    boolean result = ( (null == getOId()) ? false : getOId().toString().equals(handle) );
    return result;
  }

  /**
   * Clone this DO from the passed in DO.
   * Shallow copy of all data, then copy transient data.
   */
  protected void makeIdentical(AttributeStringValueDO from) {
    super.makeIdentical(from);
    // Shares the data struct of from rather than copying it, so changes made through either object
    // affect both.
    this.data = from.data;
  }

  /**
   * Sets the Data Object as readonly.<br>
   * Used internally to make a virgin object readonly.
   */
  public void makeReadOnly() {
    // Has no effect while no data is loaded.
    if (null != this.data)
      this.data.readOnly = true;
  }

  /**
   * Sets the Data Object as read/write.<br>
   * Used internally to make a virgin readonly object read/write.
   */
  public void makeReadWrite() {
    // Has no effect while no data is loaded.
    if (null != this.data)
      this.data.readOnly = false;
  }
	
  // Attribute Accessors
	
  /**
   * Gets the ATTRIBUTEDEFINITIONOID attribute of the Data Object.
   * @exception DataObjectException Problem while reading data.
   * @return AttributeDefinitionDO the ATTRIBUTEDEFINITIONOID attribute value.
   */
  public AttributeDefinitionDO getATTRIBUTEDEFINITIONOID() throws DataObjectException 
  {
    // This loads on first access. A failed load throws DataObjectException here, so data is never
    // null on the next line. The other getters follow the same rule.
    checkLoad();
    return data.ATTRIBUTEDEFINITIONOID;
  }

  /**
   * As getATTRIBUTEDEFINITIONOID without an user parameter, but performs also a access rights
   * checked for get attr ATTRIBUTEDEFINITIONOID and get DoValue.
   * @param u user
   * @exception DataObjectException Problem while reading data.
   * @exception AccessException if no access on attribute or DOValue
   * @return AttributeDefinitionDO the ATTRIBUTEDEFINITIONOID attribute value.
   */
  public AttributeDefinitionDO getATTRIBUTEDEFINITIONOID(User u) throws DataObjectException, AccessException {
    // The attribute right is checked first. Its check already loads the data, so the getter below
    // reads without another query.
    assertDOGetAttrATTRIBUTEDEFINITIONOIDAccess(u);
    AttributeDefinitionDO data = getATTRIBUTEDEFINITIONOID();
    // The value check is made against the value just read, so reading requires both the attribute
    // right and the right on that value.
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeStringValueDO:ATTRIBUTEDEFINITIONOID", data, u);
    return data;
  }
	
  /**
   * Performs a access right check for getting the value of the attribute ATTRIBUTEDEFINITIONOID.
   * The user specified as parameter needs get access on the attribute ATTRIBUTEDEFINITIONOID itself
   * of the DO.
   * If the user has not then this method should raise an AccessException.
   * @param u user
   * @exception AccessException if no access on attribute or DOValue
   */
  public void assertDOGetAttrATTRIBUTEDEFINITIONOIDAccess(User u) throws AccessException  {
    if(!hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess(u))
      throw new AccessRightException("No access", u, "GetAttr" , this  , null, "ATTRIBUTEDEFINITIONOID" , null, null, "org.veltaza.util.genericstore.data.AttributeDefinitionDO", null);
  }
	
  /**
   * Access right check for the attribute ATTRIBUTEDEFINITIONOID.
   * The user specified as parameter needs get access on the ATTRIBUTEDEFINITIONOID attribute itself.
   * If the user has Get access, then this method should return true, false otherwise.
   * @param u user
   * @return true if user u has access, false otherwise
   */
  public boolean hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess(User u) throws AccessEvalException {
    try {
      checkLoad();
    }
    catch (Exception e) {	
      throw new AccessEvalException("Error in hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess/checkLoad !", e, u, "GetAttr" , this , null, "ATTRIBUTEDEFINITIONOID" , null, null, "org.veltaza.util.genericstore.data.AttributeDefinitionDO", null);
    }
    // checkLoad has succeeded, so data is not null here. The current value is passed along so the
    // rule can take it into account.
    return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeStringValueDO:ATTRIBUTEDEFINITIONOID" , data.ATTRIBUTEDEFINITIONOID, u);
  }
	
  /**
   * Access right check for the attribute value of the DO ATTRIBUTEDEFINITIONOID.
   * If there is an error in the getAttr method, an AccessEvalException is thrown.
   * This method uses checkLoad() for loading the data.
   * @param u user
   * @return true if user u has access, false otherwise
   */
  public boolean hasDOGetDOValueATTRIBUTEDEFINITIONOIDAccess(User u) throws AccessEvalException {
    AttributeDefinitionDO data;
    try {
      // The value is read through the getter, so a load failure ends up here as
      // AccessEvalException.
      data = getATTRIBUTEDEFINITIONOID();
    }
    catch (Exception e) {	
      throw new AccessEvalException("Error in hasDOGetDOValueATTRIBUTEDEFINITIONOIDAccess/getATTRIBUTEDEFINITIONOID !", e, u, "GetAttr" , this  , null, "ATTRIBUTEDEFINITIONOID" , null, null, "org.veltaza.util.genericstore.data.AttributeDefinitionDO", null);
    }
    return hasDOGetDOValueAccess(data, u);
  }

  /**
   * Set the ATTRIBUTEDEFINITIONOID attribute of the Data Object.
   * @param obj the data to store in the ATTRIBUTEDEFINITIONOID attribute of the Data Object.
   * @exception DataObjectException Problem while reading data.
   */
  public void setATTRIBUTEDEFINITIONOID(AttributeDefinitionDO obj) throws DataObjectException
  {
    checkLoad();
    // Like every setter, this loads first, so setting a value on a persistent object reads its row
    // before changing it. The cast is needed because markNewValue hands the value back as a more
    // general type, and its result, not obj, is what gets stored.
    data.ATTRIBUTEDEFINITIONOID = (AttributeDefinitionDO)markNewValue(data.ATTRIBUTEDEFINITIONOID, obj);
  }

  /**
   * As setATTRIBUTEDEFINITIONOID without an user parameter, but performs also a access rights
   * checked for set attr ATTRIBUTEDEFINITIONOID.
   * @param obj AttributeDefinitionDO
   * @param u user
   * @exception DataObjectException Problem while reading data.
   * @exception AccessException if no access on attribute
   */
  public void setATTRIBUTEDEFINITIONOID(AttributeDefinitionDO obj, User u) throws DataObjectException, AccessException {
    // Set access is checked against the proposed value before anything changes. If access is
    // refused, the stored value stays as it was.
    assertDOSetAttrATTRIBUTEDEFINITIONOIDAccess(obj, u);
    setATTRIBUTEDEFINITIONOID(obj);
  }

  /**
   * Performs a access right check for setting the value of the attribute ATTRIBUTEDEFINITIONOID.
   * The user specified as parameter needs set access on the attribute ATTRIBUTEDEFINITIONOID itself
   * of the DO.
   * If the user has not then this method should raise an AccessException.
   * @param u user
   * @exception AccessException if no access on attribute
   */
  public void assertDOSetAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO value, User u) throws AccessException  {
    if(!hasDOSetAttrATTRIBUTEDEFINITIONOIDAccess(value, u))
      throw new AccessRightException("No access", u, "SetAttr" , this , null, "ATTRIBUTEDEFINITIONOID" , null, null, "org.veltaza.util.genericstore.data.AttributeDefinitionDO", null);
  }
	
  /**
   * Access right check for the attribute ATTRIBUTEDEFINITIONOID.
   * The user specified as parameter needs set access on the ATTRIBUTEDEFINITIONOID attribute itself.
   * If the user has set access, then this method should return true, false otherwise.
   * If loading the data fails, an AccessEvalException is thrown.
   * @param u user
   * @return true if user u has access, false otherwise
   */
  public boolean hasDOSetAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO value, User u) throws AccessEvalException {
    try {
      // Loads first so the permission check sees the stored current value. A load failure becomes
      // AccessEvalException.
      checkLoad();
    }
    catch (Exception e) {	
      throw new AccessEvalException("Error in hasDOSetAttrATTRIBUTEDEFINITIONOIDAccess/checkLoad !", e, u, "SetAttr" , this , null, "ATTRIBUTEDEFINITIONOID" , null, null, "org.veltaza.util.genericstore.data.AttributeDefinitionDO", null);
    }
    // The rule receives both the stored value and the proposed one, so it can judge the change and
    // not only the target value.
    return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeStringValueDO:ATTRIBUTEDEFINITIONOID" , data.ATTRIBUTEDEFINITIONOID, value, u);
  }
	
  /**
   * Gets the STRINGVALUE attribute of the Data Object.
   * @exception DataObjectException Problem while reading data.
   * @return String the STRINGVALUE attribute value.
   */
  public String getSTRINGVALUE() throws DataObjectException 
  {
    checkLoad();
    return data.STRINGVALUE;
  }

  /**
   * As getSTRINGVALUE without an user parameter, but performs also a access rights
   * checked for get attr STRINGVALUE and get DoValue.
   * @param u user
   * @exception DataObjectException Problem while reading data.
   * @exception AccessException if no access on attribute or DOValue
   * @return String the STRINGVALUE attribute value.
   */
  public String getSTRINGVALUE(User u) throws DataObjectException, AccessException {
    assertDOGetAttrSTRINGVALUEAccess(u);
    String data = getSTRINGVALUE();
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeStringValueDO:STRINGVALUE", data, u);
    return data;
  }
	
  /**
   * Performs a access right check for getting the value of the attribute STRINGVALUE.
   * The user specified as parameter needs get access on the attribute STRINGVALUE itself
   * of the DO.
   * If the user has not then this method should raise an AccessException.
   * @param u user
   * @exception AccessException if no access on attribute or DOValue
   */
  public void assertDOGetAttrSTRINGVALUEAccess(User u) throws AccessException  {
    if(!hasDOGetAttrSTRINGVALUEAccess(u))
      throw new AccessRightException("No access", u, "GetAttr" , this  , null, "STRINGVALUE" , null, null, "String", null);
  }
	
  /**
   * Access right check for the attribute STRINGVALUE.
   * The user specified as parameter needs get access on the STRINGVALUE attribute itself.
   * If the user has Get access, then this method should return true, false otherwise.
   * @param u user
   * @return true if user u has access, false otherwise
   */
  public boolean hasDOGetAttrSTRINGVALUEAccess(User u) throws AccessEvalException {
    try {
      checkLoad();
    }
    catch (Exception e) {	
      throw new AccessEvalException("Error in hasDOGetAttrSTRINGVALUEAccess/checkLoad !", e, u, "GetAttr" , this , null, "STRINGVALUE" , null, null, "String", null);
    }
    return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeStringValueDO:STRINGVALUE" , data.STRINGVALUE, u);
  }
	
  /**
   * Access right check for the attribute value of the DO STRINGVALUE.
   * If there is an error in the getAttr method, an AccessEvalException is thrown.
   * This method uses checkLoad() for loading the data.
   * @param u user
   * @return true if user u has access, false otherwise
   */
  public boolean hasDOGetDOValueSTRINGVALUEAccess(User u) throws AccessEvalException {
    String data;
    try {
      data = getSTRINGVALUE();
    }
    catch (Exception e) {	
      throw new AccessEvalException("Error in hasDOGetDOValueSTRINGVALUEAccess/getSTRINGVALUE !", e, u, "GetAttr" , this  , null, "STRINGVALUE" , null, null, "String", null);
    }
    return hasDOGetDOValueAccess(data, u);
  }

  /**
   * Set the STRINGVALUE attribute of the Data Object.
   * @param obj the data to store in the STRINGVALUE attribute of the Data Object.
   * @exception DataObjectException Problem while reading data.
   */
  public void setSTRINGVALUE(String obj) throws DataObjectException
  {
    checkLoad();
    // The length limit 4000 matches STRINGVALUE_MaxLength, the VARCHAR(4000) column.
    data.STRINGVALUE = markNewValue(data.STRINGVALUE, obj, 0, STRINGVALUE_MaxLength, false);
  }

  /**
   * As setSTRINGVALUE without an user parameter, but performs also a access rights
   * checked for set attr STRINGVALUE.
   * @param obj String
   * @param u user
   * @exception DataObjectException Problem while reading data.
   * @exception AccessException if no access on attribute
   */
  public void setSTRINGVALUE(String obj, User u) throws DataObjectException, AccessException {
    assertDOSetAttrSTRINGVALUEAccess(obj, u);
    setSTRINGVALUE(obj);
  }

  /**
   * Performs a access right check for setting the value of the attribute STRINGVALUE.
   * The user specified as parameter needs set access on the attribute STRINGVALUE itself
   * of the DO.
   * If the user has not then this method should raise an AccessException.
   * @param u user
   * @exception AccessException if no access on attribute
   */
  public void assertDOSetAttrSTRINGVALUEAccess(String value, User u) throws AccessException  {
    if(!hasDOSetAttrSTRINGVALUEAccess(value, u))
      throw new AccessRightException("No access", u, "SetAttr" , this , null, "STRINGVALUE" , null, null, "String", null);
  }
	
  /**
   * Access right check for the attribute STRINGVALUE.
   * The user specified as parameter needs set access on the STRINGVALUE attribute itself.
   * If the user has set access, then this method should return true, false otherwise.
   * If loading the data fails, an AccessEvalException is thrown.
   * @param u user
   * @return true if user u has access, false otherwise
   */
  public boolean hasDOSetAttrSTRINGVALUEAccess(String value, User u) throws AccessEvalException {
    try {
      checkLoad();
    }
    catch (Exception e) {	
      throw new AccessEvalException("Error in hasDOSetAttrSTRINGVALUEAccess/checkLoad !", e, u, "SetAttr" , this , null, "STRINGVALUE" , null, null, "String", null);
    }
    return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeStringValueDO:STRINGVALUE" , data.STRINGVALUE, value, u);
  }
	
  /**
   * Gets the GENERICOBJECTOID attribute of the Data Object.
   * @exception DataObjectException Problem while reading data.
   * @return GenericObjectDO the GENERICOBJECTOID attribute value.
   */
  public GenericObjectDO getGENERICOBJECTOID() throws DataObjectException 
  {
    checkLoad();
    return data.GENERICOBJECTOID;
  }

  /**
   * As getGENERICOBJECTOID without an user parameter, but performs also a access rights
   * checked for get attr GENERICOBJECTOID and get DoValue.
   * @param u user
   * @exception DataObjectException Problem while reading data.
   * @exception AccessException if no access on attribute or DOValue
   * @return GenericObjectDO the GENERICOBJECTOID attribute value.
   */
  public GenericObjectDO getGENERICOBJECTOID(User u) throws DataObjectException, AccessException {
    assertDOGetAttrGENERICOBJECTOIDAccess(u);
    GenericObjectDO data = getGENERICOBJECTOID();
    assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeStringValueDO:GENERICOBJECTOID", data, u);
    return data;
  }
	
  /**
   * Performs a access right check for getting the value of the attribute GENERICOBJECTOID.
   * The user specified as parameter needs get access on the attribute GENERICOBJECTOID itself
   * of the DO.
   * If the user has not then this method should raise an AccessException.
   * @param u user
   * @exception AccessException if no access on attribute or DOValue
   */
  public void assertDOGetAttrGENERICOBJECTOIDAccess(User u) throws AccessException  {
    if(!hasDOGetAttrGENERICOBJECTOIDAccess(u))
      throw new AccessRightException("No access", u, "GetAttr" , this  , null, "GENERICOBJECTOID" , null, null, "org.veltaza.util.genericstore.data.GenericObjectDO", null);
  }
	
  /**
   * Access right check for the attribute GENERICOBJECTOID.
   * The user specified as parameter needs get access on the GENERICOBJECTOID attribute itself.
   * If the user has Get access, then this method should return true, false otherwise.
   * @param u user
   * @return true if user u has access, false otherwise
   */
  public boolean hasDOGetAttrGENERICOBJECTOIDAccess(User u) throws AccessEvalException {
    try {
      checkLoad();
    }
    catch (Exception e) {	
      throw new AccessEvalException("Error in hasDOGetAttrGENERICOBJECTOIDAccess/checkLoad !", e, u, "GetAttr" , this , null, "GENERICOBJECTOID" , null, null, "org.veltaza.util.genericstore.data.GenericObjectDO", null);
    }
    return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeStringValueDO:GENERICOBJECTOID" , data.GENERICOBJECTOID, u);
  }
	
  /**
   * Access right check for the attribute value of the DO GENERICOBJECTOID.
   * If there is an error in the getAttr method, an AccessEvalException is thrown.
   * This method uses checkLoad() for loading the data.
   * @param u user
   * @return true if user u has access, false otherwise
   */
  public boolean hasDOGetDOValueGENERICOBJECTOIDAccess(User u) throws AccessEvalException {
    GenericObjectDO data;
    try {
      data = getGENERICOBJECTOID();
    }
    catch (Exception e) {	
      throw new AccessEvalException("Error in hasDOGetDOValueGENERICOBJECTOIDAccess/getGENERICOBJECTOID !", e, u, "GetAttr" , this  , null, "GENERICOBJECTOID" , null, null, "org.veltaza.util.genericstore.data.GenericObjectDO", null);
    }
    return hasDOGetDOValueAccess(data, u);
  }

  /**
   * Set the GENERICOBJECTOID attribute of the Data Object.
   * @param obj the data to store in the GENERICOBJECTOID attribute of the Data Object.
   * @exception DataObjectException Problem while reading data.
   */
  public void setGENERICOBJECTOID(GenericObjectDO obj) throws DataObjectException
  {
    checkLoad();
    data.GENERICOBJECTOID = (GenericObjectDO)markNewValue(data.GENERICOBJECTOID, obj);
  }

  /**
   * As setGENERICOBJECTOID without an user parameter, but performs also a access rights
   * checked for set attr GENERICOBJECTOID.
   * @param obj GenericObjectDO
   * @param u user
   * @exception DataObjectException Problem while reading data.
   * @exception AccessException if no access on attribute
   */
  public void setGENERICOBJECTOID(GenericObjectDO obj, User u) throws DataObjectException, AccessException {
    assertDOSetAttrGENERICOBJECTOIDAccess(obj, u);
    setGENERICOBJECTOID(obj);
  }

  /**
   * Performs a access right check for setting the value of the attribute GENERICOBJECTOID.
   * The user specified as parameter needs set access on the attribute GENERICOBJECTOID itself
   * of the DO.
   * If the user has not then this method should raise an AccessException.
   * @param u user
   * @exception AccessException if no access on attribute
   */
  public void assertDOSetAttrGENERICOBJECTOIDAccess(GenericObjectDO value, User u) throws AccessException  {
    if(!hasDOSetAttrGENERICOBJECTOIDAccess(value, u))
      throw new AccessRightException("No access", u, "SetAttr" , this , null, "GENERICOBJECTOID" , null, null, "org.veltaza.util.genericstore.data.GenericObjectDO", null);
  }
	
  /**
   * Access right check for the attribute GENERICOBJECTOID.
   * The user specified as parameter needs set access on the GENERICOBJECTOID attribute itself.
   * If the user has set access, then this method should return true, false otherwise.
   * If loading the data fails, an AccessEvalException is thrown.
   * @param u user
   * @return true if user u has access, false otherwise
   */
  public boolean hasDOSetAttrGENERICOBJECTOIDAccess(GenericObjectDO value, User u) throws AccessEvalException {
    try {
      checkLoad();
    }
    catch (Exception e) {	
      throw new AccessEvalException("Error in hasDOSetAttrGENERICOBJECTOIDAccess/checkLoad !", e, u, "SetAttr" , this , null, "GENERICOBJECTOID" , null, null, "org.veltaza.util.genericstore.data.GenericObjectDO", null);
    }
    return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeStringValueDO:GENERICOBJECTOID" , data.GENERICOBJECTOID, value, u);
  }
	

  // Construct from JDBC Result set
  /**
   * Constructor used for internally creating a Data Object representing an
   * existing object in the Data Store.
   * Reads the data from the next row in the ResultSet.
   * This object gets updated when rs.next() is called.
   * Loading of data is unnecessary in this case.
   * @param rs ResultSet to read data from.
   * @exception SQLException if populate fails
   * @exception ObjectIdException if error creating ObjectId
   * @exception DataObjectException create DataObject failed
   */
  protected AttributeStringValueDO(ResultSet rs)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
    super(rs);
    // Runs after the base constructor and fills data from the row rs is currently on.
    initFromResultSet(rs);
  }

  /**
   * Read the next row of the result set and initialize this DO with that
   * row's data.
   * @param rs ResultSet to read data from.
   * @exception SQLException if populate fails
   * @exception ObjectIdException if error creating ObjectId / or other ObjectId exception
   * @exception DataObjectException if data for object is not found in database
   */
  private void initFromResultSet(ResultSet rs)
    throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException
  {
    // Load View columns into class member variables.
    data = new AttributeStringValueDataStruct();
    // data was just replaced by an empty struct, so checkLoad inside the setters finds it loaded
    // and runs no query. The column labels must match the select that produced rs.
    setATTRIBUTEDEFINITIONOID(AttributeDefinitionDO.createExisting(rs.getBigDecimal("ATTRIBUTEDEFINITIONOID")));
    setSTRINGVALUE(rs.getString("STRINGVALUE"));
    setGENERICOBJECTOID(GenericObjectDO.createExisting(rs.getBigDecimal("GENERICOBJECTOID")));
    // Values copied from the row went through the setters, so they are marked clean here to keep
    // them from counting as changes.
    this.markClean();
  }
	
	
  /**
   * Create a PreparedStatement populated with data from virgin or modified DO instance.<br>
   * This method is used when committing a virgin or modified DO.
   * @param conn connection to create prepared statement
   * @exception SQLException if failure
   * @return PreparedStatement (not null)
   */
  public PreparedStatement getInsertStatement(DBConnection conn)
    throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement(
                                                 "insert into ATTRIBUTESTRINGVALUE ( " +
                                                 "ATTRIBUTEDEFINITIONOID" + ", " +
                                                 "STRINGVALUE" + ", " +
                                                 "GENERICOBJECTOID" + ", " +
                                                 CoreDO.getOIdColumnName() + ", " +
                                                 CoreDO.getVersionColumnName() + " ) " +
                                                 "values ( ?, ?, ?, ?, ? )");
    // Starts at the first JDBC parameter, which is 1. Each setPrepStmtParam call binds the next
    // placeholder, so the calls below must follow the column list: the three data columns, then
    // the OId, then the version.
    param = new int[1];
    param[0] = 1;
    try
      {
        // The getters go through checkLoad, so building this statement can itself run a load
        // query.
        setPrepStmtParam_DO(ps, param, this.getATTRIBUTEDEFINITIONOID());
        setPrepStmtParam_String(ps, param, this.getSTRINGVALUE());
        setPrepStmtParam_DO(ps, param, this.getGENERICOBJECTOID());
        // A null OId throws inside the try, so it reaches the caller as SQLException.
        setPrepStmtParam_BigDecimal(ps, param, getOId().toBigDecimal() );
        // The row is written with the new version, not the current one.
        setPrepStmtParam_int(ps, param, getNewVersion() );
      }
    catch (Exception e)
      {
        // Any failure while reading attributes or binding, including a failed load, is reported as
        // SQLException carrying only the message text.
        throw new SQLException("Data Object error: " + e.getMessage());
      }
    return ps;
  }
	
  /**
   * Create a PreparedStatement populated with data from modified DO instance.<br>
   * This method is used when committing a modified DO.
   * @param conn connection to create prepared statement
   * @exception SQLException if failure
   * @return PreparedStatement (not null)
   */
  public PreparedStatement getUpdateStatement(DBConnection conn)
    throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement(
                                                 "update ATTRIBUTESTRINGVALUE " +
                                                 "set " +
                                                 CoreDO.getVersionColumnName() + " = ?, " +
                                                 "ATTRIBUTEDEFINITIONOID = ?, " +
                                                 "STRINGVALUE = ?, " +
                                                 "GENERICOBJECTOID = ? " +
                                                 "where " +
                                                 CoreDO.getOIdColumnName() + " = ? " +
                                                 "and " +
                                                 CoreDO.getVersionColumnName() + " = ?");
    // Reset to 1 for this statement, because the same array serves every statement this object
    // builds.
    param = new int[1];
    param[0] = 1;
    try
      {
        // Bind order must follow the placeholders. The new version goes first for the set clause,
        // then the three data columns, then the OId and the version last read for the where
        // clause. Because the where clause also matches on the old version, the update changes no
        // row if the stored version has moved on since this object was loaded.
        setPrepStmtParam_int(ps, param, getNewVersion() );
        setPrepStmtParam_DO(ps, param, this.getATTRIBUTEDEFINITIONOID());
        setPrepStmtParam_String(ps, param, this.getSTRINGVALUE());
        setPrepStmtParam_DO(ps, param, this.getGENERICOBJECTOID());
        setPrepStmtParam_BigDecimal(ps, param, getOId().toBigDecimal() );
        setPrepStmtParam_int(ps, param, getVersion() );
      }
    catch (Exception e)
      {
        throw new SQLException("Data Object error: " + e.getMessage());
      }
    return ps;
  }
	
  /**
   * Create a PreparedStatement for deleting an instance of this class from the data store
   * matching the current object ID.
   * @param conn connection to create prepared statement
   * @exception SQLException if failure
   * @return PreparedStatement (not null)
   */
  public PreparedStatement getDeleteStatement(DBConnection conn)
    throws SQLException
  {
    PreparedStatement ps = null;
    // The binding below is outside any try. A null OId therefore leaves this method as a
    // NullPointerException, not as SQLException as in the insert and update statements.
    ps = conn.prepareStatement("delete from ATTRIBUTESTRINGVALUE \n" +
                               "where " + CoreDO.getOIdColumnName() + " = ?");
    // The delete matches on OId only, with no version condition, unlike the update statement.
    ps.setBigDecimal(1, getOId().toBigDecimal());
    return ps;
  }
	
  /**
   * Get a String representation of this DO.<br>
   * @return String representation
   */
  public String toString()
  { 
    // Top-level output starts at depth 1.
    return toString(1); 
  }

  /**
   * Return a String representation of this DO at a given level of recursion.
   * A string will be created, which in turn will call the toString(int) methos of other DO
   * which are referenced by this instance. To avoid infinite recursion,
   * the methods needs to be told the depth of recursion allowed at the time of that construction.
   * For example, the CarModel DO referenced by a Car object may in turn point to a Car object,
   * and then the Car object would have to go no further since it already is two levels deep,
   * counting from the top.
   * @param depth depth of call of this toString() method (see above)
   * @return String representation
   */
  public String toString(int depth)
  {
    int jj;
    String offset = "";
    // Adds one ". " per level of depth. At depth 1 the offset is ". ", and referenced DOs print at
    // depth+1 with ". . ".
    for (jj = 0; jj < depth; jj++)
      {
        offset += ". ";
      }
    String res = offset + "AttributeStringValueDO:";
    ObjectId myOid = getOId();
    // An object with no OId prints as OID=virgin.
    String soid = "virgin";
    if (null != myOid)
      soid = myOid.toString();
    res += " OID=" + soid;
    // Attribute lines appear only when data is loaded; toString never triggers a load.
    if (null != data)
      {
        res += ("\n" +
                offset + "ATTRIBUTEDEFINITIONOID=" + (null == data.ATTRIBUTEDEFINITIONOID ? null : data.ATTRIBUTEDEFINITIONOID.toString(depth+1)) + "\n" +
                offset + "STRINGVALUE=" + data.STRINGVALUE + "\n" +
                offset + "GENERICOBJECTOID=" + (null == data.GENERICOBJECTOID ? null : data.GENERICOBJECTOID.toString(depth+1))
                );
      }
		
    // The base class part is printed at the same depth as this object.
    res += "\n" + offset + "SUPER=" + super.toString(depth);
    return res;
  }
	
  // Referential tests - called when object is about to be committed
		
  /**
   * Ensures that this object can be committed at this time.
   * Override as necessary with ddo.RefAssertionException.
   * @exception RefAssertionException if asserting on committing wrong
   */
  protected void okToCommit() throws RefAssertionException
  {
  }
	
  /**
   * Ensures that this object can be deleted at this time.
   * Override as necessary with ddo.RefAssertionException.
   * @exception RefAssertionException if asserting on comitting wrong
   */
  protected void okToDelete() throws RefAssertionException
  {
  }
	


  /**
   * Commit the Data Object to the database with referential checking.
   * Will create a Transaction to contain this transaction.
   * An existing database row will be updated to match the content of the Data Object's data fields.
   * Referential integrity assertions are checked by subclasses.
   * Will force a commit of loaded referenced data objects.
   *
   * @throws SQLException if update to data store failed
   * @throws DatabaseManagerException if problems finding a Database Manager to perform operation
   * @throws DataObjectException if failed on DataObject level indicating commit of wrong object
   * @throws RefAssertionException if asserting on comitting wrong
   * @throws DBRowUpdateException if no updatable db rows on commit of a new version
   * @throws  QueryException if problems running auxillary query
   */
  public void commit() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
    // save(tx) checks references. The transaction is made here, so it is committed and released
    // here.
    DBTransaction tx = DODS.getDatabaseManager().createTransaction();

    try {
      save(tx);

      // If save throws, tx is released without being committed. No explicit rollback is made here.
      tx.commit();
    } finally {
      tx.release();
    }
    return;
  }

  /**
   * Save the Data Object to the database with referential checks.
   * Will create a Transaction to contain this transaction.
   * An existing database row will be updated to match the content of the Data Object's data fields.
   * Referential integrity assertions are checked by subclasses.
   *
   * @throws SQLException if update to data store failed
   * @throws DatabaseManagerException if problems finding a Database Manager to perform operation
   * @throws DataObjectException if failed on DataObject level indicating commit of wrong object
   * @throws RefAssertionException if asserting on comitting wrong
   * @throws DBRowUpdateException if no updatable db rows on commit of a new version
   * @throws  QueryException if problems running auxillary query
   */
  public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
    // Same as save(true), so references are checked.
    save(true);
    return;
  }

  /**
   * Save the Data Object to the database.
   * Will create a Transaction to contain this transaction.
   * An existing database row will be updated to match the content of the Data Object's data fields.
   * Referential integrity assertions are checked by subclasses.
   * @param checkReferences check if RefAssertion's referential integrity assertions
   * have to be checked before committing
   * @throws SQLException if update to data store failed
   * @throws DatabaseManagerException if problems finding a Database Manager to perform operation
   * @throws DataObjectException if failed on DataObject level indicating commit of wrong object
   * @throws RefAssertionException if asserting on comitting wrong
   * @throws DBRowUpdateException if no updatable db rows on commit of a new version
   * @throws  QueryException if problems running auxillary query
   */
  public void save(boolean checkReferences) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException , QueryException{
    // This transaction belongs to this method. It is committed only when save(tx, checkReferences)
    // returns normally and is released in every case.
    DBTransaction tx = DODS.getDatabaseManager().createTransaction();

    try {
      save(tx, checkReferences);

      tx.commit();
    } finally {
      tx.release();
    }
    return;
  }

  /**
   * Save the Data Object to the database with referential checks using the given Transaction.
   * If a new transaction is created locally, the transaction is not committed in this method.
   * If the passed transaction is NULL, will create a new local transaction.
   * An existing database row will be updated to match the content of the Data Object's data fields.
   * Referential integrity assertions are checked by subclasses.<br>
   *
   * @param tx transaction for commiting operation
   * @throws SQLException if update to data store failed
   * @throws DatabaseManagerException if problems finding a Database Manager to perform operation
   * @throws DataObjectException if failed on DataObject level indicating commit of wrong object
   * @throws RefAssertionException if asserting on comitting wrong
   * @throws DBRowUpdateException if no updatable db rows on commit of a new version
   * @throws QueryException if problems running auxillary query
   */
  public void commit(DBTransaction tx) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		
		
    // modifyDO with two arguments checks references. The write is only queued in tx; the
    // transaction is not committed here.
    modifyDO(tx, false);
    // super.save runs even when modifyDO returned early because tx already held this DO.
    super.save(tx);
    return;
  }

  /**
   * Save the Data Object to the database with referential checks using the given Transaction.
   * @param tx transaction for commiting operation
   * @throws SQLException if update to data store failed
   * @throws DatabaseManagerException if problems finding a Database Manager to perform operation
   * @throws DataObjectException if failed on DataObject level indicating commit of wrong object
   * @throws RefAssertionException if asserting on comitting wrong
   * @throws DBRowUpdateException if no updatable db rows on commit of a new version
   * @throws QueryException if problems running auxillary query
   */
  public void save(DBTransaction tx) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
    save(tx, true);
  }

  /**
   * Save the Data Object to the database using the given Transaction.
   * If a new transaction is created locally, the transaction is not committed in this method.
   * If the passed transaction is NULL, will create a new local transaction.
   * An existing database row will be updated to match the content of the Data Object's data fields.
   * Referential integrity assertions are checked by subclasses.<br>
   *
   * @param tx transaction for commiting operation
   * @param checkReferences check if RefAssertion's referential integrity assertions
   * have to be checked before committing
   * @throws SQLException if update to data store failed
   * @throws DatabaseManagerException if problems finding a Database Manager to perform operation
   * @throws DataObjectException if failed on DataObject level indicating commit of wrong object
   * @throws RefAssertionException if asserting on comitting wrong
   * @throws DBRowUpdateException if no updatable db rows on commit of a new version
   * @throws QueryException if problems running auxillary query
   */
  public void save(DBTransaction tx, boolean checkReferences) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {


    // Same as commit(tx) but with checkReferences passed through, so save(tx, false) skips the
    // null checks and the nested commits of referenced DOs.
    modifyDO(tx, false, checkReferences);
    // As in commit(tx), super.save runs after modifyDO, including after its early return.
    super.save(tx);
    return;
  }


  /**
   * Delete the Data Object from the database.
   * Will create a Transaction to contain this transaction.
   * Referential integrity assertions are checked by subclasses.
   * @throws SQLException if update to data store failed
   * @throws DatabaseManagerException if problems finding a Database Manager to perform operation
   * @throws DataObjectException if failed on DataObject level indicating commit of wrong object
   * @throws RefAssertionException if asserting on committing wrong
   * @throws DBRowUpdateException if no updatable db rows on commit of a new version
   * @throws QueryException if problems running auxillary query
   */
  public void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
    // This transaction is made here, so it is committed and released here after delete(tx)
    // returns.
    DBTransaction tx = DODS.getDatabaseManager().createTransaction();

    try {
      delete(tx);

      tx.commit();
    } finally {
      tx.release();
    }
    return;
  }

  /**
   * Delete the Data Object from the database using the given Transaction.
   * If a new transaction is created locally, the transaction is not committed in this method.
   * If the passed transaction is NULL, will create a new local transaction.
   * Referential integrity assertions are checked by subclasses.
   * @param tx external transaction
   * @throws SQLException if update to data store failed
   * @throws DatabaseManagerException if problems finding a Database Manager to perform operation
   * @throws DataObjectException if failed on DataObject level indicating commit of wrong object
   * @throws RefAssertionException if asserting on comitting wrong
   * @throws DBRowUpdateException if no updatable db rows on commit 
   * @throws QueryException if problems running auxillary query
   */
  public void delete(DBTransaction tx) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {


    // Unlike save, the base delete runs before modifyDO, which then calls okToDelete and queues
    // the delete.
    super.delete(tx);
    modifyDO(tx, true);
    return;
  }


  /**
   * Verify that it is ok to commit the passed-in ATTRIBUTEDEFINITIONOID linked value.
   * Override as necessary with ddo.RefAssertionException.
   * @param d AttributeDefinitionDO
   * @exception RefAssertionException if not ok to commit the referenced object
   */
  protected void okToCommitATTRIBUTEDEFINITIONOID(AttributeDefinitionDO d) throws RefAssertionException
  {
  }
	
  /**
   * Verify that it is ok to delete the passed-in ATTRIBUTEDEFINITIONOID linked value.
   * Override as necessary with ddo.RefAssertionException.
   * @param d AttributeDefinitionDO
   * @exception RefAssertionException if not ok to delete
   */
  protected void okToDeleteATTRIBUTEDEFINITIONOID(AttributeDefinitionDO d) throws RefAssertionException
  {
  }
	
  /**
   * Verify that it is ok to commit the passed-in GENERICOBJECTOID linked value.
   * Override as necessary with ddo.RefAssertionException.
   * @param d GenericObjectDO 
   * @exception RefAssertionException if not ok to commit the referenced object
   */
  protected void okToCommitGENERICOBJECTOID(GenericObjectDO d) throws RefAssertionException
  {
  }
	
  /**
   * Verify that it is ok to delete the passed-in GENERICOBJECTOID linked value.
   * Override as necessary with ddo.RefAssertionException.
   * @param d GenericObjectDO 
   * @exception RefAssertionException if not ok to delete
   */
  protected void okToDeleteGENERICOBJECTOID(GenericObjectDO d) throws RefAssertionException
  {
  }


  /**
   * Standard method for handling the edit action on this class.<br>
   * This method can saves or deletes DO with the given transaction
   * and performs RefAssertion's referential integrity assertions.<br>
   * @param transaction edit/current transaction
   * @param doDelete delete or save DO
   * @throws SQLException if update to data store failed
   * @throws DatabaseManagerException if problems finding a Database Manager to perform operation
   * @throws DataObjectException if failed on DataObject level indicating commit of wrong object
   * @throws RefAssertionException if asserting on comitting wrong
   * @throws DBRowUpdateException if no updatable db rows on commit
   * @throws QueryException if problems running auxillary query
   */
  protected void modifyDO (DBTransaction transaction, boolean doDelete)
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
    // commit(tx) and delete(tx) use this form, so references are checked by default.
    modifyDO(transaction, doDelete, true);
  }

  /**
   * Handle the edit action on this class.<br>
   * This method saves or deletes DO with the given transaction.
   * If the passed transaction is NULL, a local transaction is created,
   * committed and released within this method.
   * @param tx edit/current transaction
   * @param doDelete delete/save DO
   * @param checkRefs boolean if referential integrity assertions should be checked
   * @throws SQLException if update to data store failed
   * @throws DatabaseManagerException if problems finding a Database Manager to perform operation
   * @throws DataObjectException if failed on DataObject level indicating commit of wrong object
   * @throws RefAssertionException if asserting on comitting wrong
   * @throws DBRowUpdateException if no updatable db rows on commit
   * @throws QueryException if problems running auxillary query
   */
  protected void modifyDO (DBTransaction tx, boolean doDelete, boolean  checkRefs)
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
    AttributeDefinitionDO attributedefinitionoid = null;
    GenericObjectDO genericobjectoid = null;
		
    // The ok hooks run before any transaction is created or looked up, so a RefAssertionException
    // from them leaves nothing to roll back or release. Both hooks are empty in this class.
    if (doDelete)
      this.okToDelete();
    else
      this.okToCommit();
                
    DBTransaction transaction = tx;
    boolean createdTransaction = false;

    try
      {
        // Only a transaction created here is committed, rolled back and released by this method.
        // If a caller's transaction already holds this DO, the method returns at once, so one DO
        // is queued no more than once per transaction.
        if (null == transaction)
          {
            transaction = DODS.getDatabaseManager().createTransaction();
            // The flag is set as soon as the transaction exists. From then on, finally releases it
            // whatever happens later.
            createdTransaction = true;
          }
        else
          {
            // If this object is in the transaction, have been already committed/deleted.
            if (transaction.getDO(this) != null)
              return;
          }

        // Reached with null only when createTransaction returned null; a caller's transaction is
        // never null here.
        if (null == transaction)
          throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
                                
        // Referenced objects are checked and committed only on a save with checkRefs. Delete and
        // an unchecked save skip both the null checks and the nested commits.
        if (!doDelete && checkRefs)
          {
            // Commit nested DO's as necessary.


            attributedefinitionoid = getATTRIBUTEDEFINITIONOID();
            // A null reference stops the save before this DO is queued. The message includes
            // toString(), which also prints the referenced DOs one level deeper.
            if (null == attributedefinitionoid)
              throw new RefAssertionException("Cannot commit AttributeStringValueDO ( " + this.toString() + " ) " +
                                              "because ATTRIBUTEDEFINITIONOID is not allowed to be null.");
            // Only a referenced DO whose data is loaded is committed in the same transaction; one
            // that is not loaded is left as it is.
            if (attributedefinitionoid.isLoaded())
              {
                // Ensure attributedefinitionoid is ok to commit.
                this.okToCommitATTRIBUTEDEFINITIONOID(attributedefinitionoid);

                // Commit attributedefinitionoid
                attributedefinitionoid.commit(transaction);
              }

            // This check comes after ATTRIBUTEDEFINITIONOID, which may already have been committed
            // into the transaction when this one fails. With a caller's transaction, that earlier
            // work stays queued for the caller to deal with.
            genericobjectoid = getGENERICOBJECTOID();
            if (null == genericobjectoid)
              throw new RefAssertionException("Cannot commit AttributeStringValueDO ( " + this.toString() + " ) " +
                                              "because GENERICOBJECTOID is not allowed to be null.");
            if (genericobjectoid.isLoaded())
              {
                // Ensure genericobjectoid is ok to commit.
                this.okToCommitGENERICOBJECTOID(genericobjectoid);

                // Commit genericobjectoid
                genericobjectoid.commit(transaction);
              }

          }

        // Do delete or update
		  
        if (doDelete)
          {
            transaction.delete(this);
          }
        else if (this.isLoaded())
          {
            // Insert is queued for both new and changed objects. Every setter goes through
            // checkLoad, so an object with pending changes is always loaded, and an unloaded one
            // is not queued.
            transaction.insert(this);
          }
		  
        // A caller's transaction is left for the caller to commit.
        if ( createdTransaction )
          transaction.commit();
      }
    catch ( SQLException sqle )
      {
        // Only SQLException is caught here. Other exceptions, such as RefAssertionException for a
        // null reference, pass through without rollback, though finally still releases a
        // transaction made here.
        StringBuffer errorDesc = new StringBuffer("Failed to insert/update DO: ");
        errorDesc.append(sqle.getMessage());
        if ( createdTransaction )
          {
            try
              {
                // Only a transaction made here is rolled back. A caller's transaction is left for
                // the caller to roll back.
                transaction.rollback();
              }
            catch (SQLException r)
              {
                // The three inserts at index 0 take effect in reverse order, giving "Rollback
                // failed: <rollback message>" and a newline ahead of "Failed to insert/update DO:
                // <message>".
                errorDesc.insert(0, "\n");
                errorDesc.insert(0, r.getMessage());
                errorDesc.insert(0, "Rollback failed: ");
              }
          }
        // The original SQLException is not chained. Its message, with any rollback failure in
        // front of it, is the only part kept.
        throw new SQLException(errorDesc.toString());
      }
    finally
      {
        // Runs on every exit, so a transaction made here is released even after a failed rollback.
        if ( createdTransaction )
          transaction.release();
      }
  }
}
