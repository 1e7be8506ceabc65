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
 Data Object class.
*/
public class AttributeObjectValueDO extends GenericStoreDO implements AttributeObjectValueDOI, Serializable
{

	/**
	 Name of the table that stores the AttributeObjectValueDO.
	*/
	private static final String TABLE_NAME = "ATTRIBUTEOBJECTVALUE";

	/**
	 Fully qualfied table name for queries, insertions, etc.  
	*/
	public static final RDBTable table = new RDBTable(TABLE_NAME);

	/**
	 Fully qualified primary key column for queries.
	*/
	public static final RDBColumn PrimaryKey = new RDBColumn(table, GenericDO.getPrimaryKeyName());

	/**
	 Indicates whether this class's table maps to a view in the model.
	*/
	protected static final boolean isView = false;

	/**
	 Data structure which holds the values of the attributes for this 
	 instance of the class.
	*/
	private AttributeObjectValueDataStruct data = null;

	/**
	 Column ATTRIBUTEDEFINITIONOID for queries.
	*/
	public static final RDBColumn ATTRIBUTEDEFINITIONOID = new RDBColumn(table, "ATTRIBUTEDEFINITIONOID", true);

	/**
	 Column OBJECTVALUE for queries.
	*/
	public static final RDBColumn OBJECTVALUE = new RDBColumn(table, "OBJECTVALUE", true);

	/**
	 Column GENERICOBJECTOID for queries.
	*/
	public static final RDBColumn GENERICOBJECTOID = new RDBColumn(table, "GENERICOBJECTOID", true);
	
	public String getTableName() {
		return TABLE_NAME;
	}
  		
	/**
     Returns true if this instance has been loaded as read only.
	*/
	public boolean isReadOnly()
	{	
		// An unloaded DO reports false even if it was made read-only before a reload().
		if( null == data )
		{
			return false;
		}
		return data.readOnly;
	}
  	
	/**
     Constructor.  If attributes are to be initialized,
     loadData must be called.
     @param virgin - create a DO in the 'insert' state.
     @throws ObjectIdException
     @throws DatabaseManagerException
    
	*/
	protected AttributeObjectValueDO( boolean virgin )throws ObjectIdException,DatabaseManagerException
	{
		super(virgin);
	}

	/**
     Constructor.  If attributes are to be initialized,
     loadData must be called.
     @throws DatabaseManagerException
     @throws ObjectIdException
   
	*/
	protected AttributeObjectValueDO()throws ObjectIdException, DatabaseManagerException
	{
		super(false);
	}
	
	/**
	 Indicates whether attributes of this DO have been loaded.
	*/ 
	public boolean isLoaded ()
	{
		return (data !=null);
	}
	
	/**
	 Load attributes of this DO from the database.
	 @throws SQLException
	 @throws ObjectIdException
	 @throws DataObjectException
	*/ 
	public void loadData() throws SQLException,ObjectIdException, DataObjectException
	{
		// An empty data struct is created before the early returns. A virgin or non-persistent DO
		// therefore counts as loaded and keeps the struct's default values instead of querying.
		if( null == data )
		{
			data = new AttributeObjectValueDataStruct();
		}

		ObjectId oId = getOId();
		if( null == oId )
		{
			return;
		}

		// The row is read only for a persistent DO. This is why createExisting(ObjectId) calls
		// setPersistent(true) before loadData.
		if( !isPersistent() )
		{
			return;
		}

		AttributeObjectValueQuery query = new AttributeObjectValueQuery ();
		query.setQueryOId(oId);
		query.requireUniqueInstance();

		try {
			AttributeObjectValueDO nextDO = query.getNextDO();
			if( null == nextDO )
			{
				throw new DataObjectException("AttributeObjectValueDO DO not found for id=" + oId );
			}
			// makeIdentical shares nextDO's data struct by reference instead of copying it.
			makeIdentical(nextDO);
			// A freshly loaded DO starts with the current and the new version both equal to the
			// stored row's version. getUpdateStatement matches the row on getVersion().
			setVersion(nextDO.getVersion());
			setNewVersion(nextDO.getVersion());
		} catch( NonUniqueQueryException e )
		{
			// More than one row for the same oId is reported as ObjectIdException, not as a query
			// error.
			throw new ObjectIdException("Duplicate ObjectId");
		}
	} 

	/**
     Ensures attributes are loaded.  Used in restricted code.
     @throws DataObjectException
    
	*/
	protected void checkLoad() throws DataObjectException
	{
		if( null == data )
		{
			// Any load failure is rethrown as DataObjectException with only the message, so the
			// original exception type is not preserved. Every getter and setter goes through this
			// lazy load.
			try {
				loadData();
			}
			catch( Exception e )
			{
				throw new DataObjectException(
				   "Unable to load data for AttributeObjectValueDO id=" + 
				     ( getOId() ) + ", error = " + e.getMessage() );
			}
		}
	} 
	
	/**
     Constructor.  This is not the constructor you should normally use
	*/
	protected AttributeObjectValueDO( ObjectId oId )
		throws SQLException,ObjectIdException,DataObjectException,DatabaseManagerException
	{
		super(oId);
	}
	
	/**
	 Factory method which creates new instance of this DO. Data attributes are not populated - 
	 in order to load data from the db, created DO must be persisted. Virgin DO is not persisted
	 until commit or save is performed.  
	 @throws DatabaseManagerException
	 @throws ObjectIdException 
	 @return AttributeObjectValueDO
	*/
	public static AttributeObjectValueDO createVirgin() throws DatabaseManagerException,ObjectIdException
	{
		return new AttributeObjectValueDO();
	}

	/**
	 Checks for create access and creates new instance of this DO. Data attributes are not populated - 
	 in order to load data from the db, created DO must be persisted. Virgin DO is not persisted
	 until save or commit is performed.  
	 @throws DatabaseManagerException
	 @throws AccessException
	 @throws ObjectIdException 
	 @return AttributeObjectValueDO
	*/
	public static AttributeObjectValueDO createVirgin(User user) throws DatabaseManagerException,ObjectIdException,AccessException
	{
		// The create right is checked before any DO is constructed.
		assertDOCreateAccess(user);
		return createVirgin();
	}

	public static void assertDOCreateAccess(User user) throws AccessException
	{
		if(!hasDOCreateAccess(user)) {
			throw new AccessRightException("No access !", user, "Get", null, 
										   "org.veltaza.util.genericstore.data.AttributeObjectValueDO", null, null, null, null, null);
		}
	}

	public static boolean hasDOCreateAccess(User user) throws AccessEvalException {
	    return user.hasDOCreateAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO");
	}

	public GenericStoreDO createForExisting(java.math.BigDecimal oId) throws SQLException,ObjectIdException,DataObjectException,DatabaseManagerException
	{
		return createExisting(oId);
	}

	/**
     Factory method which retrieves an existing AttributeObjectValueDO.
	 @param oId
     @throws java.sql.SQLException Database connection errors
     @throws ObjectIdException
     @throws DatabaseManagerException
    
	*/
	public static AttributeObjectValueDO createExisting(java.math.BigDecimal oId) 
		throws SQLException,ObjectIdException,DataObjectException,DatabaseManagerException
	{	
		if( null==oId ) {
			return null;
		}
		return createExisting(new ObjectId(oId));
		
	}
	
	/**
     Factory method which retrieves an existing AttributeObjectValueDO.
	 @param oId
     @throws java.sql.SQLException Database connection errors
     @throws ObjectIdException
     @throws DatabaseManagerException
    
	*/
	public static AttributeObjectValueDO createExisting(java.math.BigDecimal oId,User user) 
		throws SQLException,ObjectIdException,DataObjectException,DatabaseManagerException,AccessException
	{	
		if( null==oId ) {
			return null;
		}
		// The DO is loaded before the access check because get access is evaluated against the
		// instance. For a non-null oId, createExisting(ObjectId) always returns an object here.
		AttributeObjectValueDO aovdo = createExisting(new ObjectId(oId)); 		
		aovdo.assertDOGetAccess(user);
		return aovdo;
	}

	/**
	 Check for access right to an existing AttributeObjectValueDO. Returns the result of
	 user.hasDOGetAccess for the retrieved DO.
	 @param oId ObjectId of the requested AttributeObjectValueDO.
	 @param user User requesting access.
	 @throws AccessEvalException
	 @return boolean
	*/
	public static boolean hasDOGetAccess(java.math.BigDecimal oId, User user) throws AccessEvalException
	{
		AttributeObjectValueDO aovdo = null;
		try {
			// Load failures are wrapped in AccessEvalException so callers handle one exception
			// type for the check.
			aovdo = createExisting(new ObjectId(oId)); 
		} catch(Exception e) {
			throw new AccessEvalException("Error in hasDoGetAccess/createExisting !", e, user, "Get", null, 
										  "org.veltaza.util.genericstore.data.AttributeObjectValueDO", 
										  null, null, null, null, null);
		} 
		return user.hasDOGetAccess(aovdo);
	}

	/**
     Factory method which retrieves an existing AttributeObjectValueDO.
     Returns null if the handle cannot be resolved.
     @param handle
     
	*/
	public static AttributeObjectValueDO createExisting(String handle)
	{
		AttributeObjectValueDO aovdo = null;
		try {
			// Any failure here yields null rather than an exception. That covers a null handle, a
			// non-numeric string such as "abc" (NumberFormatException), and a missing row. The
			// handle "42" looks up oId 42.
			java.math.BigDecimal oid = new java.math.BigDecimal(handle);
			aovdo = createExisting(oid);
		} catch(Exception e) {	
		} 
		return aovdo;		
	}

	/**
     Factory method which retrieves an existing AttributeObjectValueDO.
     @param handle
     
	*/
	public static AttributeObjectValueDO createExisting(String handle, User user) throws AccessException
	{
		AttributeObjectValueDO aovdo = createExisting(handle);
		// No access check is made when the handle did not resolve; the caller gets null.
		if( null!=aovdo ) {
			aovdo.assertDOGetAccess(user);
		}
		return aovdo;				 			
	}

	/**
	 Check for access right to an existing AttributeObjectValueDO. Returns the result of
	 user.hasDOGetAccess for the retrieved DO.
	 @param handle Handle of the requested AttributeObjectValueDO.
	 @param user User requesting access.
	 @throws AccessEvalException
	 @return boolean
	*/
	public static boolean hasDOGetAccess(String handle, User user) throws AccessEvalException
	{
		AttributeObjectValueDO aovdo = null;
		try {
			// createExisting(String) catches its own failures. An unresolvable handle therefore
			// reaches user.hasDOGetAccess as null instead of raising AccessEvalException.
			aovdo = createExisting(handle);
		} catch(Exception e) {
			throw new AccessEvalException("Error in hasDoGetAccess/createExisting !", e, user, "Get", null, 
										  "org.veltaza.util.genericstore.data.AttributeObjectValueDO", 
										  null, null, null, null, null);
		} 
		return user.hasDOGetAccess(aovdo);
	}

	/**
    * Factory method which retrieves an existing AttributeObjectValueDO.
	* @param id <CODE>ObjectId</CODE> of the AttributeObjectValueDO to retrieve. 
    * @throws java.sql.SQLException Database connection errors              
    * @throws ObjectIdException
    * @throws DataObjectException
    * @throws DatabaseManagerException
    
	*/
	protected static AttributeObjectValueDO createExisting(ObjectId id)
 		throws SQLException,ObjectIdException,DataObjectException,DatabaseManagerException
	{   
		if( null==id ) {
			return null;
		}
		AttributeObjectValueDO result = null;

		result = new AttributeObjectValueDO(id);
		// This must precede loadData, which skips the database for non-persistent DOs. markClean
		// afterwards keeps the loaded values from counting as pending changes.
		result.setPersistent( true);
		result.loadData();
		result.markClean();
        return result;
	}

	/**
    * Factory method which retrieves an existing AttributeObjectValueDO.
	* @param rs <CODE>ResultSet</CODE> positioned on the row to read. 
    * @throws java.sql.SQLException Database connection errors              
    * @throws ObjectIdException
    * @throws DataObjectException
    * @throws DatabaseManagerException
    
	*/
	protected static AttributeObjectValueDO createExisting(ResultSet rs)
 		throws SQLException,ObjectIdException,DataObjectException,DatabaseManagerException
	{   
		if( null==rs ) {
			return null;
		}
		AttributeObjectValueDO result = null;
        // The constructor reads attribute values from the row rs is currently positioned on; no
        // separate query for this DO is made here.
        result = new AttributeObjectValueDO(rs);
        return result;
	}

	/**
    * Factory method which retrieves an existing AttributeObjectValueDO.
	* @param row <CODE>RDBRow</CODE> to retrieve. 
    * @throws java.sql.SQLException Database connection errors              
    * @throws ObjectIdException
    * @throws DataObjectException
    * @throws DatabaseManagerException
    
	*/
	protected static AttributeObjectValueDO createExisting(RDBRow row)
 		throws SQLException,ObjectIdException,DataObjectException,DatabaseManagerException
	{   
		if( null==row ) {
			return null;
		}
		AttributeObjectValueDO result = null;

		try {
			// Any exception, whether from reading the key or from loading the row it names, is
			// reported with this one message.
			return createExisting( row.get(PrimaryKey) );
		} catch (Exception e) {
			throw new DataObjectException("Cannot create AttributeObjectValueDO, row does not contain AttributeObjectValueDO primary key.");
		}
	}

	/**
    * Factory method which retrieves an existing AttributeObjectValueDO.
	* @param rcv <CODE>RDBColumnValue</CODE> to retrieve. 
    * @throws java.sql.SQLException Database connection errors              
    * @throws ObjectIdException
    * @throws DataObjectException
    * @throws DatabaseManagerException
    
	*/
	protected static AttributeObjectValueDO createExisting(RDBColumnValue rcv)
 		throws SQLException,ObjectIdException,DataObjectException,DatabaseManagerException
	{   
		if( null==rcv ) {
			return null;
		}
		AttributeObjectValueDO result = null;

		BigDecimal primaryKey = null;

		// Only a value of this table's primary key column is accepted. A null key value yields
		// null rather than an exception.
		if( !rcv.equals(PrimaryKey) ) {
			throw new DataObjectException("Cannot create AttributeObjectValueDO, RDBColumnValue is not AttributeObjectValueDO.PrimaryKey.");
		}

		try {
			primaryKey = rcv.getBigDecimal();
		} catch (Exception e) {
			throw new DataObjectException("Cannot create AttributeObjectValueDO, bad primary key.");
		}
		
		if( null==primaryKey ) {
			return null;
		}


		return createExisting(primaryKey);
	}

	/**
	 * Methods creates a virgin DO and sets its attributes to a copy of
     * the specified <CODE>AttributeObjectValueDataStruct</CODE>.
     * @param data <CODE>AttributeObjectValueDataStruct</CODE> to be copied.
     * 
     * @see AttributeObjectValueDataStruct
    */
    public static AttributeObjectValueDO createCopy(AttributeObjectValueDataStruct data) throws DatabaseManagerException,ObjectIdException 
    {
        AttributeObjectValueDO result = new AttributeObjectValueDO(); 
        
        // data must not be null, or duplicate() throws NullPointerException. The result is a
        // virgin DO holding the duplicated struct.
        result.data = data.duplicate();
        
        return result;
    }

	
	/**
    * Methods creates a virgin DO and copies all the attributes from the 
    * specified <CODE>AttributeObjectValueDO</CODE> except <B>oId</B>.  
    * @param copyFrom <CODE>AttributeObjectValueDO</CODE> to be copied.
    */
    public static AttributeObjectValueDO createCopy(AttributeObjectValueDO copyFrom) 
    throws DatabaseManagerException,ObjectIdException 
    {
        AttributeObjectValueDO result = new AttributeObjectValueDO();
        
        // A source whose attributes were never loaded gives a copy with no data. The copy carries
        // no attribute values from the source.
        if( null != copyFrom.data ) {
    		result.data = copyFrom.data.duplicate();
       	}
        
        return result;
    }
	
	/**
    * Checks for copy access, then creates a virgin DO and copies all the attributes from the 
    * specified <CODE>AttributeObjectValueDO</CODE> except <B>oId</B>.  
    * @param copyFrom <CODE>AttributeObjectValueDO</CODE> to be copied.
    * @param user <CODE>User</CODE> requesting the copy.
    * @throws DatabaseManagerException
    * @throws AccessException
    */
    public static AttributeObjectValueDO createCopy(AttributeObjectValueDO copyFrom,User user) throws DatabaseManagerException,ObjectIdException,AccessException
    {
		// Copy access is checked on the source DO before copying.
		copyFrom.assertDOCopyAccess(user);
        return createCopy(copyFrom);
    }


	/**
     Forces data to be reloaded from the database.  
	*/ 
	public void reload()
	{
		// The read-only flag lives in data, so this also discards it together with any unsaved
		// attribute changes. The next access reloads from the database.
		data = null;
	}

	/**
    * Returns handle (currently a <CODE>String</CODE> representation of the ObjectId)
    * of this AttributeObjectValueDO. Useful for storing a reference to this object and retrieving the 
    * AttributeObjectValueDO later. See <CODE>createExisting(String)</CODE> method.
    * @return String Handle for this AttributeObjectValueDO.
    * @throws DatabaseManagerException if oId is not set.
    * @see #hasMatchingHandle
    
	*/
	public String getHandle() throws DatabaseManagerException
	{
		// The handle is the string form of the ObjectId, so a virgin DO without an oId has none.
		if( null == getOId() ){
			throw new DatabaseManagerException("ID not set");
		}

		return getOId().toString();
	}

	/**
    * Compares this handle against the handle of an AttributeObjectValueDO.
    * @param handle Handle to test for match
    * @return boolean true if there is a match, else false.
    * @see #getHandle
    
	*/
	public boolean hasMatchingHandle(String handle)
	{
	    AttributeObjectValueDO aovdo = null; 
		boolean result;
        
        
		if( null == getOId() ){
			return false;
		}

		// The comparison is plain string equality with getOId().toString(). A null handle gives
		// false.
		result = getOId().toString().equals(handle);
			
		return result;
	}
		
  	/**
	 Initializes this DO with attributes from the specified AttributeObjectValueDO. 
     * @param copyFrom AttributeObjectValueDO
	*/
	protected void makeIdentical(AttributeObjectValueDO copyFrom)
	{
		super.makeIdentical(copyFrom);
		// The data struct is shared, not copied; a change made through either DO is visible in
		// both.
		data = copyFrom.data;	
	}

	
	/**
     Makes this instance of AttributeObjectValueDO read-only.
	*/	
	public void makeReadOnly()
	{
		// Has no effect until data is loaded. The flag is lost again on reload().
		if (null != data) {
			data.readOnly = true;
		}
		
	}

	/**
     Makes this instance of AttributeObjectValueDO read-write.
	*/	
	public void makeReadWrite()
	{
		if (null != data) {		
			data.readOnly = false;
		}		
	}
		
	 /**
     * Returns the value for <code>ATTRIBUTEDEFINITIONOID</code>.
      
    */
		public AttributeDefinitionDO getATTRIBUTEDEFINITIONOID() throws DataObjectException {
				checkLoad();
				return data.ATTRIBUTEDEFINITIONOID;
		}
		/**
		 * Checks for access rights and returns the value for <code>ATTRIBUTEDEFINITIONOID</code>.
		 * @param user User requesting access.
		 * @throws AccessException
		 * @return org.veltaza.util.genericstore.data.AttributeDefinitionDO
		   
		*/
		public AttributeDefinitionDO getATTRIBUTEDEFINITIONOID(User user) throws DataObjectException, AccessException {
				// Two separate checks apply: first the right to read this attribute, then the
				// right to see the particular value returned.
				assertDOGetAttrATTRIBUTEDEFINITIONOIDAccess(user);
				AttributeDefinitionDO value = getATTRIBUTEDEFINITIONOID();
				assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO:ATTRIBUTEDEFINITIONOID", value, user);
				return value;
		}
		/**
		 * Checks for access rights to get value of <code>ATTRIBUTEDEFINITIONOID</code>.
		 * @param user User requesting access.
		 * @throws AccessRightException
		   
		*/ 
		public void assertDOGetAttrATTRIBUTEDEFINITIONOIDAccess(User user) throws AccessException {
				if(!hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess(user)) {
					 throw new AccessRightException("No access", user, "GetAttr", this, null, 
				    "ATTRIBUTEDEFINITIONOID", null, null, "org.veltaza.util.genericstore.data.AttributeDefinitionDO", null);
				}
		}
		/**
		 * Checks for access rights to get value of <code>ATTRIBUTEDEFINITIONOID</code>.
		 * @param user User requesting access.
		 * @return boolean
		 * @throws AccessEvalException
		 */ 
		public boolean hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess(User user) throws AccessEvalException {		
			try {
				checkLoad();
			} catch (Exception e){
					throw new AccessEvalException("Error in hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess/checkLoad !", e, user, "GetAttr", this, null, 
				    "ATTRIBUTEDEFINITIONOID", null, null, "org.veltaza.util.genericstore.data.AttributeDefinitionDO", 
				    null);
			}
				return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO:ATTRIBUTEDEFINITIONOID", data.ATTRIBUTEDEFINITIONOID, user);
		}
		/**
		 * Checks for access rights to get value of <code>ATTRIBUTEDEFINITIONOID</code>.
		 * @param user User requesting access.
		 * @throws AccessEvalException 
		 * @return boolean
		   
		 */ 
		public boolean hasDOGetDOValueATTRIBUTEDEFINITIONOIDAccess(User user) throws AccessEvalException {		
				AttributeDefinitionDO value; 
				try { 
					value = getATTRIBUTEDEFINITIONOID();  
				} catch(Exception e) {
					throw new AccessEvalException("Error in hasDOGetDOValueATTRIBUTEDEFINITIONOIDAccess/getATTRIBUTEDEFINITIONOID !", e, user, "GetAttr", this, null, 
				    "ATTRIBUTEDEFINITIONOID", null, null, "org.veltaza.util.genericstore.data.AttributeDefinitionDO", null);
				}
				return hasDOGetDOValueAccess(value, user);
		}
		/**
		 * Sets new value of <code>ATTRIBUTEDEFINITIONOID</code>.
		 * @param toSet New attribute value.
		   
		*/
		public void setATTRIBUTEDEFINITIONOID(AttributeDefinitionDO toSet) throws DataObjectException {
			checkLoad();
			// markNewValue receives the old and new value, and its result is what gets stored.
			data.ATTRIBUTEDEFINITIONOID = (AttributeDefinitionDO)markNewValue( data.ATTRIBUTEDEFINITIONOID, toSet);
		}
		/**
		 * Checks for access rights and sets new value of <code>ATTRIBUTEDEFINITIONOID</code> if user has access rights.
		 * @param toSet New attribute value.
		 * @param user User requesting access.
		 * @throws DataObjectException 
		 * @throws AccessException 
		   
		 */
		public void setATTRIBUTEDEFINITIONOID(AttributeDefinitionDO toSet, User user) throws DataObjectException,AccessException {
				assertDOSetAttrATTRIBUTEDEFINITIONOIDAccess(toSet, user);
				setATTRIBUTEDEFINITIONOID(toSet);
		}
		/**
		 * Checks for access rights to set new value for <code>ATTRIBUTEDEFINITIONOID</code>.
		 * @param toSet New value for the attribute.
		 * @param user User requesting access.
		 * @throws AccessRightException 
		
		 */
		public void assertDOSetAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO toSet, User user) throws AccessException {
				if(!hasDOSetAttrATTRIBUTEDEFINITIONOIDAccess(toSet, user)) {
					 throw new AccessRightException("No access", user, "SetAttr", this, null, 
				    "ATTRIBUTEDEFINITIONOID", null, null, "org.veltaza.util.genericstore.data.AttributeDefinitionDO", null);
				}
		}
		/**
		 * Checks for access rights to set new value for <code>ATTRIBUTEDEFINITIONOID</code>.
		 * @param toSet New value for the attribute.
		 * @param user User requesting access.
		 * @throws AccessEvalException 
		 * @return boolean
		   
		*/
		public boolean hasDOSetAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO toSet, User user) throws AccessEvalException {
			try {
				// Loaded first so the current value is available to compare against toSet. A load
				// failure is rethrown as AccessEvalException.
				checkLoad();
			} catch (Exception e){
					throw new AccessEvalException("Error in hasDOSetAttrATTRIBUTEDEFINITIONOIDAccess/checkLoad !", e, user, "SetAttr", this, null, 
				    "ATTRIBUTEDEFINITIONOID", null, null, "org.veltaza.util.genericstore.data.AttributeDefinitionDO", 
				    null);
			}
			return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO:ATTRIBUTEDEFINITIONOID", data.ATTRIBUTEDEFINITIONOID, toSet, user);
		}
	 /**
     * Returns the value for <code>OBJECTVALUE</code>.
      
    */
		public java.math.BigDecimal getOBJECTVALUE() throws DataObjectException {
				checkLoad();
				return data.OBJECTVALUE;
		}
		/**
		 * Checks for access rights and returns the value for <code>OBJECTVALUE</code>.
		 * @param user User requesting access.
		 * @throws AccessException
		 * @return java.math.BigDecimal
		   
		*/
		public java.math.BigDecimal getOBJECTVALUE(User user) throws DataObjectException, AccessException {
				assertDOGetAttrOBJECTVALUEAccess(user);
				java.math.BigDecimal value = getOBJECTVALUE();
				assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO:OBJECTVALUE", value, user);
				return value;
		}
		/**
		 * Checks for access rights to get value of <code>OBJECTVALUE</code>.
		 * @param user User requesting access.
		 * @throws AccessRightException
		   
		*/ 
		public void assertDOGetAttrOBJECTVALUEAccess(User user) throws AccessException {
				if(!hasDOGetAttrOBJECTVALUEAccess(user)) {
					 throw new AccessRightException("No access", user, "GetAttr", this, null, 
				    "OBJECTVALUE", null, null, "java.math.BigDecimal", null);
				}
		}
		/**
		 * Checks for access rights to get value of <code>OBJECTVALUE</code>.
		 * @param user User requesting access.
		 * @return boolean
		 * @throws AccessEvalException
		 */ 
		public boolean hasDOGetAttrOBJECTVALUEAccess(User user) throws AccessEvalException {		
			try {
				checkLoad();
			} catch (Exception e){
					throw new AccessEvalException("Error in hasDOGetAttrOBJECTVALUEAccess/checkLoad !", e, user, "GetAttr", this, null, 
				    "OBJECTVALUE", null, null, "java.math.BigDecimal", 
				    null);
			}
				return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO:OBJECTVALUE", data.OBJECTVALUE, user);
		}
		/**
		 * Checks for access rights to get value of <code>OBJECTVALUE</code>.
		 * @param user User requesting access.
		 * @throws AccessEvalException 
		 * @return boolean
		   
		 */ 
		public boolean hasDOGetDOValueOBJECTVALUEAccess(User user) throws AccessEvalException {		
				java.math.BigDecimal value; 
				try { 
					value = getOBJECTVALUE();  
				} catch(Exception e) {
					throw new AccessEvalException("Error in hasDOGetDOValueOBJECTVALUEAccess/getOBJECTVALUE !", e, user, "GetAttr", this, null, 
				    "OBJECTVALUE", null, null, "java.math.BigDecimal", null);
				}
				return hasDOGetDOValueAccess(value, user);
		}
		/**
		 * Sets new value of <code>OBJECTVALUE</code>.
		 * @param toSet New attribute value.
		   
		*/
		public void setOBJECTVALUE(java.math.BigDecimal toSet) throws DataObjectException {
			checkLoad();
			data.OBJECTVALUE = markNewValue( data.OBJECTVALUE, toSet);
		}
		/**
		 * Checks for access rights and sets new value of <code>OBJECTVALUE</code> if user has access rights.
		 * @param toSet New attribute value.
		 * @param user User requesting access.
		 * @throws DataObjectException 
		 * @throws AccessException 
		   
		 */
		public void setOBJECTVALUE(java.math.BigDecimal toSet, User user) throws DataObjectException,AccessException {
				assertDOSetAttrOBJECTVALUEAccess(toSet, user);
				setOBJECTVALUE(toSet);
		}
		/**
		 * Checks for access rights to set new value for <code>OBJECTVALUE</code>.
		 * @param toSet New value for the attribute.
		 * @param user User requesting access.
		 * @throws AccessRightException 
		
		 */
		public void assertDOSetAttrOBJECTVALUEAccess(java.math.BigDecimal toSet, User user) throws AccessException {
				if(!hasDOSetAttrOBJECTVALUEAccess(toSet, user)) {
					 throw new AccessRightException("No access", user, "SetAttr", this, null, 
				    "OBJECTVALUE", null, null, "java.math.BigDecimal", null);
				}
		}
		/**
		 * Checks for access rights to set new value for <code>OBJECTVALUE</code>.
		 * @param toSet New value for the attribute.
		 * @param user User requesting access.
		 * @throws AccessEvalException 
		 * @return boolean
		   
		*/
		public boolean hasDOSetAttrOBJECTVALUEAccess(java.math.BigDecimal toSet, User user) throws AccessEvalException {
			try {
				checkLoad();
			} catch (Exception e){
					throw new AccessEvalException("Error in hasDOSetAttrOBJECTVALUEAccess/checkLoad !", e, user, "SetAttr", this, null, 
				    "OBJECTVALUE", null, null, "java.math.BigDecimal", 
				    null);
			}
			return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO:OBJECTVALUE", data.OBJECTVALUE, toSet, user);
		}
	 /**
     * Returns the value for <code>GENERICOBJECTOID</code>.
      
    */
		public GenericObjectDO getGENERICOBJECTOID() throws DataObjectException {
				checkLoad();
				return data.GENERICOBJECTOID;
		}
		/**
		 * Checks for access rights and returns the value for <code>GENERICOBJECTOID</code>.
		 * @param user User requesting access.
		 * @throws AccessException
		 * @return org.veltaza.util.genericstore.data.GenericObjectDO
		   
		*/
		public GenericObjectDO getGENERICOBJECTOID(User user) throws DataObjectException, AccessException {
				assertDOGetAttrGENERICOBJECTOIDAccess(user);
				GenericObjectDO value = getGENERICOBJECTOID();
				assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO:GENERICOBJECTOID", value, user);
				return value;
		}
		/**
		 * Checks for access rights to get value of <code>GENERICOBJECTOID</code>.
		 * @param user User requesting access.
		 * @throws AccessRightException
		   
		*/ 
		public void assertDOGetAttrGENERICOBJECTOIDAccess(User user) throws AccessException {
				if(!hasDOGetAttrGENERICOBJECTOIDAccess(user)) {
					 throw new AccessRightException("No access", user, "GetAttr", this, null, 
				    "GENERICOBJECTOID", null, null, "org.veltaza.util.genericstore.data.GenericObjectDO", null);
				}
		}
		/**
		 * Checks for access rights to get value of <code>GENERICOBJECTOID</code>.
		 * @param user User requesting access.
		 * @return boolean
		 * @throws AccessEvalException
		 */ 
		public boolean hasDOGetAttrGENERICOBJECTOIDAccess(User user) throws AccessEvalException {		
			try {
				checkLoad();
			} catch (Exception e){
					throw new AccessEvalException("Error in hasDOGetAttrGENERICOBJECTOIDAccess/checkLoad !", e, user, "GetAttr", this, null, 
				    "GENERICOBJECTOID", null, null, "org.veltaza.util.genericstore.data.GenericObjectDO", 
				    null);
			}
				return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO:GENERICOBJECTOID", data.GENERICOBJECTOID, user);
		}
		/**
		 * Checks for access rights to get value of <code>GENERICOBJECTOID</code>.
		 * @param user User requesting access.
		 * @throws AccessEvalException 
		 * @return boolean
		   
		 */ 
		public boolean hasDOGetDOValueGENERICOBJECTOIDAccess(User user) throws AccessEvalException {		
				GenericObjectDO value; 
				try { 
					value = getGENERICOBJECTOID();  
				} catch(Exception e) {
					throw new AccessEvalException("Error in hasDOGetDOValueGENERICOBJECTOIDAccess/getGENERICOBJECTOID !", e, user, "GetAttr", this, null, 
				    "GENERICOBJECTOID", null, null, "org.veltaza.util.genericstore.data.GenericObjectDO", null);
				}
				return hasDOGetDOValueAccess(value, user);
		}
		/**
		 * Sets new value of <code>GENERICOBJECTOID</code>.
		 * @param toSet New attribute value.
		   
		*/
		public void setGENERICOBJECTOID(GenericObjectDO toSet) throws DataObjectException {
			checkLoad();
			data.GENERICOBJECTOID = (GenericObjectDO)markNewValue( data.GENERICOBJECTOID, toSet);
		}
		/**
		 * Checks for access rights and sets new value of <code>GENERICOBJECTOID</code> if user has access rights.
		 * @param toSet New attribute value.
		 * @param user User requesting access.
		 * @throws DataObjectException 
		 * @throws AccessException 
		   
		 */
		public void setGENERICOBJECTOID(GenericObjectDO toSet, User user) throws DataObjectException,AccessException {
				assertDOSetAttrGENERICOBJECTOIDAccess(toSet, user);
				setGENERICOBJECTOID(toSet);
		}
		/**
		 * Checks for access rights to set new value for <code>GENERICOBJECTOID</code>.
		 * @param toSet New value for the attribute.
		 * @param user User requesting access.
		 * @throws AccessRightException 
		
		 */
		public void assertDOSetAttrGENERICOBJECTOIDAccess(GenericObjectDO toSet, User user) throws AccessException {
				if(!hasDOSetAttrGENERICOBJECTOIDAccess(toSet, user)) {
					 throw new AccessRightException("No access", user, "SetAttr", this, null, 
				    "GENERICOBJECTOID", null, null, "org.veltaza.util.genericstore.data.GenericObjectDO", null);
				}
		}
		/**
		 * Checks for access rights to set new value for <code>GENERICOBJECTOID</code>.
		 * @param toSet New value for the attribute.
		 * @param user User requesting access.
		 * @throws AccessEvalException 
		 * @return boolean
		   
		*/
		public boolean hasDOSetAttrGENERICOBJECTOIDAccess(GenericObjectDO toSet, User user) throws AccessEvalException {
			try {
				checkLoad();
			} catch (Exception e){
					throw new AccessEvalException("Error in hasDOSetAttrGENERICOBJECTOIDAccess/checkLoad !", e, user, "SetAttr", this, null, 
				    "GENERICOBJECTOID", null, null, "org.veltaza.util.genericstore.data.GenericObjectDO", 
				    null);
			}
			return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeObjectValueDO:GENERICOBJECTOID", data.GENERICOBJECTOID, toSet, user);
		}
  	/**
	 Retrieves AttributeObjectValueDO data values from a result set.
	 @param rs result set
     @throws java.sql.SQLException Database connection errors
     @throws ObjectIdException
     @throws DataObjectException
     @throws DatabaseManagerException
    
	*/
	protected AttributeObjectValueDO( ResultSet rs )
		throws SQLException, ObjectIdException,DataObjectException,DatabaseManagerException
            {
        super(rs);
		// Runs after super(rs) has finished. It replaces any existing data with a new struct
		// filled from the current row.
		initFromResultSet(rs);
    }

	/**
	 Initializes data attributes for this AttributeObjectValueDO.
	 @param rs result set
     @throws java.sql.SQLException Database connection errors
     @throws ObjectIdException
     @throws DataObjectException
     @throws DatabaseManagerException
    
	*/
	private void initFromResultSet( ResultSet rs )
		throws SQLException, ObjectIdException,DataObjectException,DatabaseManagerException
	{
		data = new AttributeObjectValueDataStruct();

		// initialize object attribute ATTRIBUTEDEFINITIONOID : DO
		
		setATTRIBUTEDEFINITIONOID( AttributeDefinitionDO.createExisting(rs.getBigDecimal("ATTRIBUTEDEFINITIONOID")) );
		// initialize object attribute OBJECTVALUE : java.math.BigDecimal
		
		setOBJECTVALUE( rs.getBigDecimal("OBJECTVALUE") );
		// initialize object attribute GENERICOBJECTOID : DO
		
		setGENERICOBJECTOID( GenericObjectDO.createExisting(rs.getBigDecimal("GENERICOBJECTOID")) );
		// Make internal state 'clean'
		markClean();
	}

	private int[] param = null; // prepared statement param, used by setPrepStmtParam

	/**
	 Creates an insert prepared statement with AttributeObjectValueDO attributes.
	 @param connection database connection
     @throws java.sql.SQLException Database connection errors
	*/
	public PreparedStatement getInsertStatement( DBConnection connection ) throws SQLException
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append("insert into ").append(TABLE_NAME).append(" ( ")
		.append("ATTRIBUTEDEFINITIONOID, OBJECTVALUE, GENERICOBJECTOID, ")
		.append(CoreDO.getOIdColumnName()).append(", ").append(CoreDO.getVersionColumnName()).append(" ) values ( ")
		.append("?, ?, ?, ?, ?")
		.append(" )");

		String sql = buffer.toString();

		PreparedStatement ps = connection.prepareStatement(sql);

		// The helper calls below consume parameters in order from index 1. They must follow the
		// column list exactly: ATTRIBUTEDEFINITIONOID, OBJECTVALUE, GENERICOBJECTOID, oId,
		// version. The new version is written, not the current one.
		param = new int[1];
		param[0] = 1;

		try {
			setPrepStmtParam_DO(ps, param, getATTRIBUTEDEFINITIONOID());
			
			setPrepStmtParam_java_math_BigDecimal(ps, param, getOBJECTVALUE());
			
			setPrepStmtParam_DO(ps, param, getGENERICOBJECTOID());
			
			setPrepStmtParam_BigDecimal(ps, param,getOId().toBigDecimal());
			setPrepStmtParam_int(ps, param,getNewVersion());
		}catch (Exception e)
		{
			// Any failure while binding is rethrown as SQLException carrying only the message.
			// This includes a null oId or a failed checkLoad inside the getters.
			throw new SQLException( "Data Object error: " + e.getMessage() );
		}

		return ps;	
	}
  
	/**
	 Creates an update prepared statement with AttributeObjectValueDO attributes.
	 @param connection database connection
     @throws java.sql.SQLException Database connection errors
	*/
	public PreparedStatement getUpdateStatement( DBConnection connection ) throws SQLException
	{
		StringBuffer buffer = new StringBuffer();
		
		// The where clause matches on both oId and the version held by this DO, which makes the
		// update an optimistic lock. If the row was loaded at version 3 and getNewVersion() is 4,
		// the statement sets the version to 4 only where it is still 3. If another writer has
		// already changed the stored version, no row is updated.
		buffer.append("update ").append(TABLE_NAME).append(" set ")
		.append(CoreDO.getVersionColumnName()).append(" = ?, ")
		.append("ATTRIBUTEDEFINITIONOID = ?, ")
		.append("OBJECTVALUE = ?, ")
		.append("GENERICOBJECTOID = ? ")
		.append("where ").append(CoreDO.getOIdColumnName())
		.append(" = ? and ").append(CoreDO.getVersionColumnName()).append(" = ?");

		String sql = buffer.toString();

		PreparedStatement ps = connection.prepareStatement(sql);

		// param is a one-element array so the setPrepStmtParam_* helpers can share one parameter
		// index across calls, starting at 1. The order of the calls below must match the
		// placeholders: new version, ATTRIBUTEDEFINITIONOID, OBJECTVALUE, GENERICOBJECTOID, then
		// oId and the current version for the where clause. That is six parameters in all.
		param = new int[1];
		param[0] = 1;

		try {
			setPrepStmtParam_int(ps, param, getNewVersion());
			
			setPrepStmtParam_DO(ps, param, getATTRIBUTEDEFINITIONOID());
			
			setPrepStmtParam_java_math_BigDecimal(ps, param, getOBJECTVALUE());
			
			setPrepStmtParam_DO(ps, param, getGENERICOBJECTOID());
			setPrepStmtParam_BigDecimal(ps, param,getOId().toBigDecimal());
			setPrepStmtParam_int(ps, param, getVersion());
		} catch (Exception e)
		{
			throw new SQLException( "Data Object error: " + e.getMessage() );	
		}

		return ps;	
	}

	/**
	 Creates a delete prepared statement for this AttributeObjectValueDO.
	 @param connection database connection
     @throws java.sql.SQLException Database connection errors
	*/
	public PreparedStatement getDeleteStatement( DBConnection connection ) throws SQLException
	{
		StringBuffer buffer = new StringBuffer();

		// Unlike the update, the delete matches on oId alone. The row is removed whatever version
		// it holds.
		buffer.append("delete from ").append(TABLE_NAME).append(" \n")
		.append("where ").append(CoreDO.getOIdColumnName()).append(" = ?");

		String sql = buffer.toString();

		PreparedStatement ps = connection.prepareStatement(sql);

		ps.setBigDecimal( 1,getOId().toBigDecimal());

		return ps;	
	}
	
	public String toString()
		{   
	  	return toString(1);
	  }

	public String toString(int depth)
	{
		String prefix = "";
		// The prefix is ". " repeated depth times; depth 2 gives ". . ". Referenced DOs are
		// printed one level deeper.
		for( int i=0;  i < depth; i++ ) {
				prefix += ". ";
		}
		String result = prefix + "AttributeObjectValueDO:";

		ObjectId localOId = getOId();
		String oIdStr; 
		if ( null!= localOId) {
			oIdStr = localOId.toString();
		} else {
			oIdStr = "virgin";
		}

		result += " OID=" + oIdStr;
		
		// Attribute lines are added only when data is loaded. Printing never triggers a database
		// load.
		if( null != data ) {
			result += "\n" + prefix + "ATTRIBUTEDEFINITIONOID=" + ( null == data.ATTRIBUTEDEFINITIONOID ? null : data.ATTRIBUTEDEFINITIONOID.toString(depth+1) );
			result += "\n" + prefix + "OBJECTVALUE=" + data.OBJECTVALUE;
			result += "\n" + prefix + "GENERICOBJECTOID=" + ( null == data.GENERICOBJECTOID ? null : data.GENERICOBJECTOID.toString(depth+1) );
		}

		result += "\n" + prefix + "SUPER=" + super.toString(depth);
		return result;
	}


	/**
	 Do nothing.
	*/
	protected void okToCommit() throws RefAssertionException
	{	
	}

	/**
	 Do nothing.
	*/
	protected void okToDelete() throws RefAssertionException
	{
	}
	
	/** 
	 Saves this AttributeObjectValueDO in a new transaction and commits it.
	 @throws java.sql.SQLException
	 @throws DatabaseManagerException
	 @throws DataObjectException
	 @throws RefAssertionException
	 @throws DBRowUpdateException
	 @throws QueryException
	*/
	public void commit()
		throws SQLException, DatabaseManagerException, DataObjectException,
			   RefAssertionException, DBRowUpdateException, QueryException
	{
		// Same effect as save(): the DO is saved in a new transaction with reference checks, then
		// committed and released.
		DBTransaction transaction = DODS.getDatabaseManager().createTransaction();

		try {
			this.save(transaction);
			
			transaction.commit();
		} finally {
			transaction.release();
		}
	}

	/** 
	 Saves this DO in a new transaction and commits it.
	 @throws java.sql.SQLException 
	 @throws QueryException
	 @throws DBRowUpdateException 
	 @throws RefAssertionException 
	 @throws DataObjectException 
	 @throws DatabaseManagerException 
	*/
	public void save()  throws SQLException, DatabaseManagerException, DataObjectException,
		RefAssertionException, DBRowUpdateException, QueryException
	{
		save(true);
	}

	/** 
	 Saves this DO in a new transaction and commits it.
	 @throws java.sql.SQLException 
	 @throws QueryException
	 @throws DBRowUpdateException 
	 @throws RefAssertionException 
	 @throws DataObjectException 
	 @throws DatabaseManagerException 
	 @param checkRefs Check if all referneces (foreign key dependencies) are satisfied.
	*/
	public void save(boolean checkRefs)  throws SQLException, DatabaseManagerException, DataObjectException,
		RefAssertionException, DBRowUpdateException, QueryException
	{
		// checkRefs is passed through to save(transaction, checkRefs) inside a transaction created
		// just for this call.
		DBTransaction transaction = DODS.getDatabaseManager().createTransaction();

		try {
			this.save(transaction, checkRefs);
			
			transaction.commit();
		} finally {
			transaction.release();
		}
	}

	/** 
	 Saves this AttributeObjectValueDO in the specified transaction.
	 @param transaction DBTransaction
	 @throws java.sql.SQLException
	 @throws DatabaseManagerException
	 @throws DataObjectException
	 @throws RefAssertionException
	 @throws DBRowUpdateException
	 @throws QueryException 
	*/
	public void commit(DBTransaction transaction)  throws SQLException, DatabaseManagerException, DataObjectException,
			RefAssertionException, DBRowUpdateException, QueryException
	{
		
		// A null transaction is passed on, so modifyDO creates, commits and releases its own.

		// The two-argument modifyDO always passes checkRefs true, so this path always requires
		// both references to be non-null.
		modifyDO(transaction, false);

		super.save(transaction);
	}

	/** 
	 Saves this DO in the specified transaction.
	 @throws java.sql.SQLException 
	 @throws QueryException
	 @throws DBRowUpdateException 
	 @throws RefAssertionException 
	 @throws DataObjectException 
	 @throws DatabaseManagerException 
	 @param transaction DBTransaction
	*/
	public void save(DBTransaction transaction)  throws SQLException, DatabaseManagerException, DataObjectException,
	RefAssertionException, DBRowUpdateException, QueryException
	{
		save(transaction, true);
	}

	/** 
	 Saves this DO in the specified transaction.
	 @throws java.sql.SQLException 
	 @throws QueryException
	 @throws DBRowUpdateException 
	 @throws RefAssertionException 
	 @throws DataObjectException 
	 @throws DatabaseManagerException 
	 @param transaction DBTransaction
	 @param checkRefs Check if all references (foreign key dependencies) are satisfied.
	*/
	public void save(DBTransaction transaction, boolean checkRefs) throws SQLException, DatabaseManagerException, DataObjectException,
			RefAssertionException, DBRowUpdateException, QueryException
	{
		

		// handle associated DOs ...
		
		modifyDO(transaction, false, checkRefs);
				
		// checkRefs false skips the non-null checks on ATTRIBUTEDEFINITIONOID and GENERICOBJECTOID
		// and the cascade to them.
		super.save(transaction);
		
	}

	/**
	 Deletes this instance of AttributeObjectValueDO from the database in a new transaction.
	 @throws java.sql.SQLException
	 @throws DatabaseManagerException
	 @throws DataObjectException
	 @throws RefAssertionException
	 @throws DBRowUpdateException
	 @throws QueryException
	*/
	public void delete() 
		throws SQLException, DatabaseManagerException, DataObjectException,
		RefAssertionException, DBRowUpdateException, QueryException
	{
		DBTransaction transaction = DODS.getDatabaseManager().createTransaction();

		try {
			delete(transaction);
			
			transaction.commit();
		} finally {
			transaction.release();
		}
	}


	/**
	 Deletes this instance of AttributeObjectValueDO in the specified transaction.
	 @param transaction DBTransaction
	 @throws java.sql.SQLException
	 @throws DatabaseManagerException
	 @throws DataObjectException
	 @throws RefAssertionException
	 @throws DBRowUpdateException
	 @throws QueryException
	*/
	public void delete( DBTransaction transaction)
		throws SQLException, DatabaseManagerException, DataObjectException,
			   RefAssertionException, DBRowUpdateException, QueryException
	{
		
		// The superclass delete runs first. modifyDO then registers the delete; with delete set,
		// references are neither checked nor cascaded.
		super.delete(transaction);

		// handle associated DOs ...
		modifyDO(transaction, true);
				
	}	

	// context transaction support

	/** 
	 Do nothing stub.
	*/
	protected void okToCommitATTRIBUTEDEFINITIONOID(AttributeDefinitionDO aDO) throws RefAssertionException {
	}

	/** 
	 Do nothing stub.
	*/
	protected void okToDeleteATTRIBUTEDEFINITIONOID(AttributeDefinitionDO aDO) throws RefAssertionException {
	}

	/** 
	 Do nothing stub.
	*/
	protected void okToCommitGENERICOBJECTOID(GenericObjectDO aDO) throws RefAssertionException {
	}

	/** 
	 Do nothing stub.
	*/
	protected void okToDeleteGENERICOBJECTOID(GenericObjectDO aDO) throws RefAssertionException {
	}

	/**
	 Commits referenced DOs and registers this DO for insert or delete in the transaction.
	 @param transaction DBTransaction
	 @param delete Indicates whether this object is to be deleted or committed.
	 @throws java.sql.SQLException
	 @throws DatabaseManagerException
	 @throws DataObjectException
	 @throws RefAssertionException
	 @throws DBRowUpdateException
	 @throws QueryException
	*/
	protected void modifyDO(DBTransaction transaction, boolean delete)
		throws SQLException, DatabaseManagerException, DataObjectException,
			   RefAssertionException, DBRowUpdateException, QueryException
	{
		modifyDO(transaction, delete, true);
	}

	/**
	 Commits referenced DOs and registers this DO for insert or delete in the transaction.
	 @param transaction DBTransaction
	 @param delete Indicates whether this object is to be deleted or committed.
	 @param checkRefs Check if all references (foreign key dependencies) are satisfied.
	 @throws java.sql.SQLException
	 @throws DatabaseManagerException
	 @throws DataObjectException
	 @throws RefAssertionException
	 @throws DBRowUpdateException
	 @throws QueryException
	*/
	protected void modifyDO(DBTransaction transaction, boolean delete, boolean checkRefs)
		throws SQLException, DatabaseManagerException, DataObjectException,
			   RefAssertionException, DBRowUpdateException, QueryException
	{
		// Both hooks are empty here and run before any transaction work.
		if( delete ) {
			okToDelete();
		} else {
			okToCommit();
		}
		
		DBTransaction transaction1 = transaction;

		boolean contextTransaction = false;

		try {
						
			if( null != transaction1 ) {
				// A DO already registered in this transaction is not processed again. A DO reached
				// a second time while cascading through references within one transaction is
				// therefore registered only once.
				if( null != transaction1.getDO( this ) ) {
					// Already modified in this transaction - return .
					return;
				}
			} else { // No transaction
				// No transaction was given, so one is created here. contextTransaction records
				// that this method owns it. Only an owned transaction is committed, rolled back or
				// released in this method.
				transaction1 = DODS.getDatabaseManager().createTransaction();
				contextTransaction = true;
			}

			if ( null==transaction1 ) {
				throw new DatabaseManagerException("DatabaseManager.createTransaction returned null.");
			}

			// References are checked and cascaded only when saving with checkRefs set. Deletes and
			// save(..., false) skip both the null checks and the cascade.
			if( !delete && checkRefs )				
			{
			
				// handle 1 to 1 / N to 1 associations...
								
				// get ATTRIBUTEDEFINITIONOID and cascade if exists
				AttributeDefinitionDO ATTRIBUTEDEFINITIONOID = getATTRIBUTEDEFINITIONOID();
				if (null == ATTRIBUTEDEFINITIONOID) {
					throw new RefAssertionException("Cannot commit AttributeObjectValueDO ( " + toString()
												+ " ) because ATTRIBUTEDEFINITIONOID is not allowed to be null." );
				}
				
				// Only referenced DOs whose attributes have been loaded are committed into the
				// same transaction. A reference that was never loaded is left alone.
				if ( ATTRIBUTEDEFINITIONOID.isLoaded() ) {
					okToCommitATTRIBUTEDEFINITIONOID(ATTRIBUTEDEFINITIONOID);
					ATTRIBUTEDEFINITIONOID.commit(transaction1);
				}
								
				// get GENERICOBJECTOID and cascade if exists
				GenericObjectDO GENERICOBJECTOID = getGENERICOBJECTOID();
				if (null == GENERICOBJECTOID) {
					throw new RefAssertionException("Cannot commit AttributeObjectValueDO ( " + toString()
												+ " ) because GENERICOBJECTOID is not allowed to be null." );
				}
				
				if ( GENERICOBJECTOID.isLoaded() ) {
					okToCommitGENERICOBJECTOID(GENERICOBJECTOID);
					GENERICOBJECTOID.commit(transaction1);
				}
			}
						
				
			//insert or update this DO ...
			if( delete ) {
				transaction1.delete(this);
			} else {
				// This DO is registered only when its attributes are loaded. An unloaded DO has no
				// values to write, so nothing is queued for it.
				if( isLoaded() ) {
					transaction1.insert(this);
				}
			}	

			if (contextTransaction) {
				transaction1.commit();
			}
			
		}catch(SQLException e)
		 {
		   // Only SQLException is caught here. Other exceptions propagate unchanged, and the
		   // finally block still releases an owned transaction.
		   StringBuffer buff = new StringBuffer ("Failed to insert/update DO: ");
		   buff.append(e.getMessage());
		   if (contextTransaction) {
							try{
								transaction1.rollback();
							}catch (SQLException ex) {
								//set rollback exception to the top of the buffer
								buff.insert(0,"\n");
								// If rollback also fails, its message goes in front. The result
								// reads "Rollback failed: <rollback message>", a newline, then
								// "Failed to insert/update DO: <original message>".
								buff.insert(0,ex.getMessage());
								buff.insert(0,"Rollback failed: " );
							}
						}
						//now throw sqlexception
						throw new SQLException(buff.toString());
	
		 } finally {
				 if (contextTransaction) {
					transaction1.release();
				 }
			 }
	
	}

}
