/*
 * Maps one row of the ATTRIBUTEBINARYVALUE table to an object holding a byte-array value plus
 * references to an attribute definition and a generic object. Column values live in a data struct
 * that stays null until needed, and every getter and setter goes through checkLoad, which fills it
 * by querying on the object id. Static createExisting variants build instances from an id, a
 * string, a result set, a query row or a column value. The User overloads wrap each read or write
 * in access-right checks. Saving and deleting run through modifyDO, which commits loaded
 * referenced objects in the same transaction before queuing this one, while the statement builders
 * supply the SQL, including a version condition on update.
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

import org.enhydra.dods.DODS;
import org.veltaza.dods.access.AccessEvalException;
import org.veltaza.dods.access.AccessException;
import org.veltaza.dods.access.AccessRightException;
import org.veltaza.dods.access.User;
import org.veltaza.util.genericstore.GenericStoreDO;

public class AttributeBinaryValueDO extends GenericStoreDO 
	implements AttributeBinaryValueDOI, java.io.Serializable {
	/**
	 * Table descriptor shared by the primary key and column descriptors below.
	 */
	public static final RDBTable table 
		= new RDBTable("ATTRIBUTEBINARYVALUE");
	/**
	 * Primary key column named by GenericDO; createExisting(RDBColumnValue) accepts only values
	 * belonging to this column.
	 */
	public static final RDBColumn PrimaryKey 
		= new RDBColumn(table, GenericDO.getPrimaryKeyName() );
	
	
	public String getTableName() { return "ATTRIBUTEBINARYVALUE"; }
	
	protected static final boolean isView = false;
	
	
	/**
	 * Loaded column values; null means not yet loaded, which isLoaded reports and checkLoad uses
	 * to trigger a load, and reload sets it back to null.
	 */
	private AttributeBinaryValueDataStruct data = null;

	public static final RDBColumn ATTRIBUTEDEFINITIONOID 
		= new RDBColumn(table, "ATTRIBUTEDEFINITIONOID", true );
	public static final RDBColumn BINARYVALUE 
		= new RDBColumn(table, "BINARYVALUE", true );
	public static final RDBColumn GENERICOBJECTOID 
		= new RDBColumn(table, "GENERICOBJECTOID", true );

	/**
	 * The read-only flag lives in the data struct, so an unloaded object always reports itself
	 * writable.
	 */
	public boolean isReadOnly() {
		if ( null == data ) return false;
		return data.readOnly;
	}

	protected AttributeBinaryValueDO( boolean newDO ) 
		throws ObjectIdException, DatabaseManagerException { super( newDO ); }
	
	/**
	 * Builds an instance through super(false); createVirgin and both createCopy variants use this
	 * constructor.
	 */
	protected AttributeBinaryValueDO() 
		throws ObjectIdException, DatabaseManagerException { super( false ); }

	public boolean isLoaded() { return ( null != data ); }

	/**
	 * Creates an empty struct first, so an object with no id or one not marked persistent still
	 * ends up loaded, holding the struct's defaults. For a persistent object it queries by id with
	 * a uniqueness requirement: no row becomes a DataObjectException, more than one row an
	 * ObjectIdException. The found object's struct is taken over through makeIdentical, and both
	 * current and new version are set to the stored version so a later update matches on it.
	 */
	public void loadData() 
		throws SQLException, ObjectIdException, DataObjectException {
		if ( null == data ) {
		data = new AttributeBinaryValueDataStruct();
		}
		ObjectId localOId = getOId();
		if ( null == localOId ) { return; }
		if ( ! isPersistent() ) { return; }
		AttributeBinaryValueQuery query = new AttributeBinaryValueQuery();
		query.setQueryOId( localOId );
		query.requireUniqueInstance();
		try {
			AttributeBinaryValueDO tmpDO = query.getNextDO();
			if ( null == tmpDO ) {
				throw new DataObjectException( "AttributeBinaryValueDO DO not found for id=" + localOId );
			}
			makeIdentical( tmpDO );
			setVersion( tmpDO.getVersion() );
			setNewVersion( tmpDO.getVersion() );
		} catch (NonUniqueQueryException ignore) {
			throw new ObjectIdException("Duplicate ObjectId");
		}
	}

	/**
	 * Loads only while data is null; any failure, checked or unchecked, is rethrown as a
	 * DataObjectException carrying the id and the original message, so callers deal with one
	 * exception type.
	 */
	protected void checkLoad() throws DataObjectException {
		if ( null == data ) {
			try { loadData();
			} catch ( Exception ex ) {
			throw new DataObjectException( "Unable to load data for AttributeBinaryValueDO id=" + 
				getOId() + ", error = " + ex.getMessage() );
			}
		}
	}

	/**
	 * Sets only the key; the data stays unloaded until createExisting or a getter loads it.
	 */
	protected AttributeBinaryValueDO( ObjectId key ) 
		throws SQLException, ObjectIdException, DataObjectException, DatabaseManagerException {
		super( key );
	}
	

	public static AttributeBinaryValueDO createVirgin() 
		throws DatabaseManagerException, ObjectIdException { 
		return new AttributeBinaryValueDO();
	}

	/**
	 * Create rights are checked before the instance is built, so nothing is constructed for a user
	 * without them.
	 */
	public static AttributeBinaryValueDO createVirgin( User user ) 
		throws DatabaseManagerException, ObjectIdException, AccessException  {
	 	assertDOCreateAccess(user);
	 	return createVirgin();
	 }

	 /**
	  * Throws AccessRightException whenever hasDOCreateAccess is false; the decision itself
	  * belongs to the User.
	  */
	 public static void assertDOCreateAccess( User user ) 
	 	throws AccessException {
	  	if (! hasDOCreateAccess(user)) {
	   	throw new AccessRightException
		("No access !", user, "Get", (String)null, 
		 "org.veltaza.util.genericstore.data.AttributeBinaryValueDO", null, null, null, null, null);
	  	}
	 }

	 public static boolean hasDOCreateAccess( User user) 
	 	throws AccessEvalException  {
	  	return user.hasDOCreateAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO");
	 }
	 
	/**
	 * Instance-level entry point that lets code holding any GenericStoreDO obtain a loaded
	 * instance of this type from an id.
	 */
	public GenericStoreDO createForExisting( BigDecimal OId ) 
		throws SQLException, ObjectIdException, DataObjectException, 
		DatabaseManagerException {
		return AttributeBinaryValueDO.
			createExisting( OId );
	}

	/**
	 * A null id yields null instead of an exception; otherwise the row is loaded at once through
	 * the ObjectId overload.
	 */
	public static AttributeBinaryValueDO createExisting( BigDecimal id ) 
		throws SQLException, ObjectIdException, DataObjectException, 
		DatabaseManagerException {
		if ( null == id ) return null;
		return createExisting( new ObjectId( id ) );
	}

	/**
	 * Access is checked on the loaded object, so the database read happens even when the user is
	 * then denied.
	 */
	public static AttributeBinaryValueDO createExisting( BigDecimal id,  
		User user ) 
		throws SQLException, ObjectIdException, DataObjectException, 
		DatabaseManagerException, AccessException  {
		if ( null == id ) return null;
		AttributeBinaryValueDO res 
		= createExisting( new ObjectId( id ) );
		res.assertDOGetAccess(user);
		return res;
	}

	/**
	 * Any failure while loading, including a missing row, becomes an AccessEvalException rather
	 * than a false result.
	 */
	public static boolean hasDOGetAccess(BigDecimal id, User user) 
		throws AccessEvalException {
		AttributeBinaryValueDO toGet = null;
		try { toGet = createExisting( new ObjectId(id) ); }
		catch (Exception e) {
		throw new AccessEvalException("Error in hasDoGetAccess/createExisting !", 
						   e, user, "Get",
					 (String)null, "org.veltaza.util.genericstore.data.AttributeBinaryValueDO", 
					 null, null, null, null, null);
		}
		return user.hasDOGetAccess(toGet);
	}
	
	
	/**
	 * Returns null for anything that fails: a null or non-numeric string such as "12a" makes the
	 * BigDecimal constructor throw, and database or missing-row errors are swallowed the same way.
	 */
	public static AttributeBinaryValueDO createExisting( String id ) {
		AttributeBinaryValueDO ret = null;
		try { ret = createExisting( new BigDecimal( id ) ); }
		catch ( Exception ignore ) {}
		return ret;
	}
	
	/**
	 * The access check runs only when a row was found, so an unusable id returns null without
	 * consulting the user.
	 */
	public static AttributeBinaryValueDO createExisting( String id, 
		User user ) 
		throws AccessException {
		AttributeBinaryValueDO res = createExisting( id ); 
		if ( null != res ) res.assertDOGetAccess(user);
		return res;
	}
	
	/**
	 * createExisting(String) catches its own errors, so an unusable id reaches user.hasDOGetAccess
	 * as null instead of going through the catch block.
	 */
	public static boolean hasDOGetAccess( String id, User user) 
		throws AccessEvalException {
		AttributeBinaryValueDO toGet = null;
		try { toGet = createExisting(id); }
		catch (Exception e) {
		throw new AccessEvalException("Error in hasDoGetAccess/createExisting !", 
						   e, user, "Get",
					 (String)null, "org.veltaza.util.genericstore.data.AttributeBinaryValueDO", 
					 null, null, null, null, null);
		}
		return user.hasDOGetAccess(toGet);
		}
	/**
	 * Marks the object persistent before loadData because loadData skips the query for
	 * non-persistent objects; markClean is called only after the load has filled the struct.
	 */
	protected static AttributeBinaryValueDO createExisting( ObjectId key ) 
		throws SQLException, ObjectIdException, DataObjectException, 
		DatabaseManagerException {
		AttributeBinaryValueDO toBeCleaned = null;
		if ( null == key ) return toBeCleaned;
		toBeCleaned = new AttributeBinaryValueDO( key );
		toBeCleaned.setPersistent(true);
		toBeCleaned.loadData();
		toBeCleaned.markClean();
		return toBeCleaned;
	}

	/**
	 * Reads column values from the result set through the ResultSet constructor, so the cursor
	 * must already sit on a row.
	 */
	protected static AttributeBinaryValueDO createExisting( ResultSet resultset ) 
		throws SQLException, ObjectIdException, DataObjectException, 
		DatabaseManagerException {
		AttributeBinaryValueDO toBeCleaned = null;
		if ( null == resultset ) return toBeCleaned;
		toBeCleaned = new AttributeBinaryValueDO( resultset );
		return toBeCleaned;
	}
	
	/**
	 * Every failure, whether the row lacks the primary key column or loading by that key fails, is
	 * reported with the same missing-key message.
	 */
	protected static AttributeBinaryValueDO createExisting( RDBRow row ) 
		throws SQLException, ObjectIdException, DataObjectException, 
		DatabaseManagerException {
		AttributeBinaryValueDO toBeCleaned = null;
		if ( null == row ) return toBeCleaned;
		try {
			toBeCleaned = createExisting( row.get( PrimaryKey ) );
		} catch ( Exception ignore ) {
			throw new DataObjectException( "Cannot create AttributeBinaryValueDO, row does not contain AttributeBinaryValueDO primary key." );
		}
		return toBeCleaned;
	}

	/**
	 * The value must belong to this type's PrimaryKey column; a null key value returns null, while
	 * an unreadable one raises a DataObjectException.
	 */
	protected static AttributeBinaryValueDO createExisting( RDBColumnValue value ) 
		throws SQLException, ObjectIdException, DataObjectException, 
		DatabaseManagerException {
		AttributeBinaryValueDO toBeCleaned = null;
		if ( null == value ) return toBeCleaned;
		if ( ! value.equals( AttributeBinaryValueDO.PrimaryKey ) ) {
			throw new DataObjectException( "Cannot create AttributeBinaryValueDO, RDBColumnValue is not AttributeBinaryValueDO.PrimaryKey." );
		}
		BigDecimal id = null;
		try { id = value.getBigDecimal(); } catch ( Exception ignore ) {
			throw new DataObjectException( "Cannot create AttributeBinaryValueDO, bad primary key." );
		}
		if ( null == id ) return toBeCleaned;	
		return createExisting( id );
	}

	/**
	 * The new instance holds the struct returned by duplicate() rather than the caller's struct
	 * itself.
	 */
	public static AttributeBinaryValueDO createCopy( AttributeBinaryValueDataStruct dataStruct ) 
		throws DatabaseManagerException, ObjectIdException  {
		AttributeBinaryValueDO toReturn = new AttributeBinaryValueDO();
		toReturn.data = dataStruct.duplicate();
		return toReturn;
	}
	

	/**
	 * An original that was never loaded gives a copy whose data is also null, to be loaded lazily
	 * on first access.
	 */
	public static AttributeBinaryValueDO createCopy( AttributeBinaryValueDO original ) 
		throws DatabaseManagerException, ObjectIdException  {
		AttributeBinaryValueDO toReturn 
		= new AttributeBinaryValueDO();
		if ( ( null != original.data ) ) { 
			toReturn.data = original.data.duplicate(); 
		}
		return toReturn;
	}

	/**
	 * Copy rights are checked on the original before any copy is made.
	 */
	public static AttributeBinaryValueDO createCopy
	( AttributeBinaryValueDO original,  
	  User user ) 
		throws DatabaseManagerException, ObjectIdException, AccessException {
	  original.assertDOCopyAccess(user);
	  return createCopy(original);
	 }
	 
	 
	
	/**
	 * Drops the loaded values, including unsaved changes held in the struct; the next getter or
	 * setter reloads from the database.
	 */
	public void reload() { data = null; }
	

	/**
	 * The handle is the string form of the object id; an object without an id has no handle and
	 * fails here.
	 */
	public String getHandle() throws DatabaseManagerException  {
		ObjectId oid = null;
		if ( null == getOId() )
			throw new DatabaseManagerException("ID not set");
		return getOId().toString();
	}

	/**
	 * Compares string forms, so an object without an id never matches, and a null handle gives
	 * false because equals(null) is false.
	 */
	public boolean hasMatchingHandle( String handle ) {
		if ( null == getOId() ) return false;
		return getOId().toString().equals( handle );
	}
	
	
	/**
	 * Copies data from another object to this one.
	 */
	protected void makeIdentical( AttributeBinaryValueDO original ) {
		// The struct is shared by reference, not duplicated, so after loadData this object holds
		// the struct of the temporary query result.
		super.makeIdentical( original );
		this.data = original.data;
	}

	/**
	 * Marks the loaded data as read-only.
	 */
	public void makeReadOnly() {
		// Has no effect while the data is not loaded.
		if ( null != data ) {
			data.readOnly = true;
		}
	}
	
	/**
	 * Marks the loaded data as writable.
	 */
	public void makeReadWrite() {
		if ( null != data ) {
			data.readOnly = false;
		}
	}
	
	
	
	
	/**
	 * Like every getter here, loads the row on first use, so even a plain read can throw
	 * DataObjectException.
	 */
	public AttributeDefinitionDO getATTRIBUTEDEFINITIONOID()
		throws DataObjectException {
		checkLoad();
		return data.ATTRIBUTEDEFINITIONOID;
	}

	/**
	 * Two checks: attribute-level access before reading, then value-level access on the referenced
	 * object actually returned.
	 */
	public AttributeDefinitionDO getATTRIBUTEDEFINITIONOID( User user )
		throws DataObjectException, AccessException   {
	  assertDOGetAttrATTRIBUTEDEFINITIONOIDAccess(user);
	  AttributeDefinitionDO toReturn = getATTRIBUTEDEFINITIONOID();
	  assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO:ATTRIBUTEDEFINITIONOID", 
	  			   toReturn, user);
	  return toReturn;
	 }

	 public void assertDOGetAttrATTRIBUTEDEFINITIONOIDAccess( User user )
		throws AccessException  {
	  if (! hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess(user)) {
	   	throw new AccessRightException
	   ("No access", user, "GetAttr", this, null, "ATTRIBUTEDEFINITIONOID", null, 
					null, "org.veltaza.util.genericstore.data.AttributeDefinitionDO", null);
	  }
	 }

	 /**
	  * checkLoad runs first so data is non-null when the current value is handed to the access
	  * decision; a load failure becomes an AccessEvalException.
	  */
	 public boolean hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess( User user) 
	 	throws AccessEvalException  {
	 	try {
			checkLoad();
		} catch (Exception e) {
		throw new AccessEvalException("Error in hasDOGetAttrATTRIBUTEDEFINITIONOIDAccess/checkLoad !", 
						   e, user, "GetAttr",
					 this, null, "ATTRIBUTEDEFINITIONOID", null, null,
					 "org.veltaza.util.genericstore.data.AttributeDefinitionDO", 
					 null);
		}
	  return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO:ATTRIBUTEDEFINITIONOID", 
	  			data.ATTRIBUTEDEFINITIONOID, user);
		}

	 	 	 
	 /**
	  * Reads through the getter, so any load failure is turned into an AccessEvalException rather
	  * than propagating.
	  */
	 public boolean hasDOGetDOValueATTRIBUTEDEFINITIONOIDAccess( User user) 
	 	throws AccessEvalException  {
	  AttributeDefinitionDO valueToGet = null;
	  try {
	  valueToGet = getATTRIBUTEDEFINITIONOID();
	  } catch (Exception e) {
	 	throw new AccessEvalException("Error in hasDOGetDOValueATTRIBUTEDEFINITIONOIDAccess/getATTRIBUTEDEFINITIONOID !", 
					   e, user, "GetAttr",
				 	this, null, "ATTRIBUTEDEFINITIONOID", null, null, 
					"org.veltaza.util.genericstore.data.AttributeDefinitionDO", null);
		}
		return hasDOGetDOValueAccess(valueToGet, user);
	 }
 
	/**
	 * Loads first so the current value exists; the field then takes whatever markNewValue returns
	 * for the old and new values.
	 */
	public void setATTRIBUTEDEFINITIONOID( AttributeDefinitionDO newValue ) 
		throws DataObjectException  {
		checkLoad();
		data.ATTRIBUTEDEFINITIONOID 
			= (AttributeDefinitionDO)markNewValue( data.ATTRIBUTEDEFINITIONOID,  newValue );
	}

	/**
	 * Rights are judged on both the current and the proposed value before the change is applied.
	 */
	public void setATTRIBUTEDEFINITIONOID( AttributeDefinitionDO newValue, User user  ) 
		throws DataObjectException, AccessException   {
	  assertDOSetAttrATTRIBUTEDEFINITIONOIDAccess(newValue, user);
	  setATTRIBUTEDEFINITIONOID( newValue );
	 }

	 public void assertDOSetAttrATTRIBUTEDEFINITIONOIDAccess( AttributeDefinitionDO newValue, 
						  User user)
		throws AccessException  {
	  if (! hasDOSetAttrATTRIBUTEDEFINITIONOIDAccess(newValue, user)) {
	   	throw new AccessRightException
	   ("No access", user, "SetAttr", this, null, "ATTRIBUTEDEFINITIONOID", null, null, 
					"org.veltaza.util.genericstore.data.AttributeDefinitionDO", null);
	  }
	 }

	 public boolean hasDOSetAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO newValue,
								  User user) 
	 	throws AccessEvalException  {
	 	try {
			checkLoad();
		} catch (Exception e) {
		throw new AccessEvalException("Error in hasDOSetAttrATTRIBUTEDEFINITIONOIDAccess/checkLoad !", 
						   e, user, "SetAttr",
					 this, null, "ATTRIBUTEDEFINITIONOID", null, null,
					 "org.veltaza.util.genericstore.data.AttributeDefinitionDO", 
					 null);
		}
	  return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO:ATTRIBUTEDEFINITIONOID", 
		data.ATTRIBUTEDEFINITIONOID, newValue, user);
	}

	 	 	 
	
	/**
	 * Returns the struct's own array reference, so changes a caller makes to its contents go
	 * straight into the loaded data.
	 */
	public byte[] getBINARYVALUE()
		throws DataObjectException {
		checkLoad();
		return data.BINARYVALUE;
	}

	/**
	 * Same two-step check as the reference getters, with the byte array as the value given to the
	 * value-level check.
	 */
	public byte[] getBINARYVALUE( User user )
		throws DataObjectException, AccessException   {
	  assertDOGetAttrBINARYVALUEAccess(user);
	  byte[] toReturn = getBINARYVALUE();
	  assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO:BINARYVALUE", 
	  			   toReturn, user);
	  return toReturn;
	 }

	 public void assertDOGetAttrBINARYVALUEAccess( User user )
		throws AccessException  {
	  if (! hasDOGetAttrBINARYVALUEAccess(user)) {
	   	throw new AccessRightException
	   ("No access", user, "GetAttr", this, null, "BINARYVALUE", null, 
					null, "byte[]", null);
	  }
	 }

	 public boolean hasDOGetAttrBINARYVALUEAccess( User user) 
	 	throws AccessEvalException  {
	 	try {
			checkLoad();
		} catch (Exception e) {
		throw new AccessEvalException("Error in hasDOGetAttrBINARYVALUEAccess/checkLoad !", 
						   e, user, "GetAttr",
					 this, null, "BINARYVALUE", null, null,
					 "byte[]", 
					 null);
		}
	  return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO:BINARYVALUE", 
	  			data.BINARYVALUE, user);
		}

	 	 	 
	 public boolean hasDOGetDOValueBINARYVALUEAccess( User user) 
	 	throws AccessEvalException  {
	  byte[] valueToGet = null;
	  try {
	  valueToGet = getBINARYVALUE();
	  } catch (Exception e) {
	 	throw new AccessEvalException("Error in hasDOGetDOValueBINARYVALUEAccess/getBINARYVALUE !", 
					   e, user, "GetAttr",
				 	this, null, "BINARYVALUE", null, null, 
					"byte[]", null);
		}
		return hasDOGetDOValueAccess(valueToGet, user);
	 }
 
	/**
	 * Loads first so markNewValue receives the current array alongside the new one.
	 */
	public void setBINARYVALUE( byte[] newValue )
		throws DataObjectException {
		checkLoad();
		data.BINARYVALUE = markNewValue( data.BINARYVALUE,  newValue );
	}

	public void setBINARYVALUE( byte[] newValue, User user  ) 
		throws DataObjectException, AccessException   {
	  assertDOSetAttrBINARYVALUEAccess(newValue, user);
	  setBINARYVALUE( newValue );
	 }

	 public void assertDOSetAttrBINARYVALUEAccess( byte[] newValue, 
						  User user)
		throws AccessException  {
	  if (! hasDOSetAttrBINARYVALUEAccess(newValue, user)) {
	   	throw new AccessRightException
	   ("No access", user, "SetAttr", this, null, "BINARYVALUE", null, null, 
					"byte[]", null);
	  }
	 }

	 public boolean hasDOSetAttrBINARYVALUEAccess(byte[] newValue,
								  User user) 
	 	throws AccessEvalException  {
	 	try {
			checkLoad();
		} catch (Exception e) {
		throw new AccessEvalException("Error in hasDOSetAttrBINARYVALUEAccess/checkLoad !", 
						   e, user, "SetAttr",
					 this, null, "BINARYVALUE", null, null,
					 "byte[]", 
					 null);
		}
	  return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO:BINARYVALUE", 
		data.BINARYVALUE, newValue, user);
	}

	 	 	 
	
	public GenericObjectDO getGENERICOBJECTOID()
		throws DataObjectException {
		checkLoad();
		return data.GENERICOBJECTOID;
	}

	/**
	 * Attribute-level access is checked before the read and value-level access on the generic
	 * object returned.
	 */
	public GenericObjectDO getGENERICOBJECTOID( User user )
		throws DataObjectException, AccessException   {
	  assertDOGetAttrGENERICOBJECTOIDAccess(user);
	  GenericObjectDO toReturn = getGENERICOBJECTOID();
	  assertDOGetDOValueAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO:GENERICOBJECTOID", 
	  			   toReturn, user);
	  return toReturn;
	 }

	 public void assertDOGetAttrGENERICOBJECTOIDAccess( User user )
		throws AccessException  {
	  if (! hasDOGetAttrGENERICOBJECTOIDAccess(user)) {
	   	throw new AccessRightException
	   ("No access", user, "GetAttr", this, null, "GENERICOBJECTOID", null, 
					null, "org.veltaza.util.genericstore.data.GenericObjectDO", null);
	  }
	 }

	 public boolean hasDOGetAttrGENERICOBJECTOIDAccess( User user) 
	 	throws AccessEvalException  {
	 	try {
			checkLoad();
		} catch (Exception e) {
		throw new AccessEvalException("Error in hasDOGetAttrGENERICOBJECTOIDAccess/checkLoad !", 
						   e, user, "GetAttr",
					 this, null, "GENERICOBJECTOID", null, null,
					 "org.veltaza.util.genericstore.data.GenericObjectDO", 
					 null);
		}
	  return hasDOGetAttrAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO:GENERICOBJECTOID", 
	  			data.GENERICOBJECTOID, user);
		}

	 	 	 
	 public boolean hasDOGetDOValueGENERICOBJECTOIDAccess( User user) 
	 	throws AccessEvalException  {
	  GenericObjectDO valueToGet = null;
	  try {
	  valueToGet = getGENERICOBJECTOID();
	  } catch (Exception e) {
	 	throw new AccessEvalException("Error in hasDOGetDOValueGENERICOBJECTOIDAccess/getGENERICOBJECTOID !", 
					   e, user, "GetAttr",
				 	this, null, "GENERICOBJECTOID", null, null, 
					"org.veltaza.util.genericstore.data.GenericObjectDO", null);
		}
		return hasDOGetDOValueAccess(valueToGet, user);
	 }
 
	/**
	 * Loads first, then stores the result of markNewValue for the old and new references.
	 */
	public void setGENERICOBJECTOID( GenericObjectDO newValue ) 
		throws DataObjectException  {
		checkLoad();
		data.GENERICOBJECTOID 
			= (GenericObjectDO)markNewValue( data.GENERICOBJECTOID,  newValue );
	}

	public void setGENERICOBJECTOID( GenericObjectDO newValue, User user  ) 
		throws DataObjectException, AccessException   {
	  assertDOSetAttrGENERICOBJECTOIDAccess(newValue, user);
	  setGENERICOBJECTOID( newValue );
	 }

	 public void assertDOSetAttrGENERICOBJECTOIDAccess( GenericObjectDO newValue, 
						  User user)
		throws AccessException  {
	  if (! hasDOSetAttrGENERICOBJECTOIDAccess(newValue, user)) {
	   	throw new AccessRightException
	   ("No access", user, "SetAttr", this, null, "GENERICOBJECTOID", null, null, 
					"org.veltaza.util.genericstore.data.GenericObjectDO", null);
	  }
	 }

	 public boolean hasDOSetAttrGENERICOBJECTOIDAccess(GenericObjectDO newValue,
								  User user) 
	 	throws AccessEvalException  {
	 	try {
			checkLoad();
		} catch (Exception e) {
		throw new AccessEvalException("Error in hasDOSetAttrGENERICOBJECTOIDAccess/checkLoad !", 
						   e, user, "SetAttr",
					 this, null, "GENERICOBJECTOID", null, null,
					 "org.veltaza.util.genericstore.data.GenericObjectDO", 
					 null);
		}
	  return hasDOSetAttrAccess("org.veltaza.util.genericstore.data.AttributeBinaryValueDO:GENERICOBJECTOID", 
		data.GENERICOBJECTOID, newValue, user);
	}

	 	 	 
	
	/**
	 * The superclass reads its part of the row first; initFromResultSet then fills the struct from
	 * the same row.
	 */
	protected AttributeBinaryValueDO(ResultSet r) 
		throws SQLException, ObjectIdException, DataObjectException,
			DatabaseManagerException {
		super( r );
		initFromResultSet( r );
	}

	/**
	 * Goes through the public setters, which pass checkLoad because the struct was just created.
	 * Each reference column becomes a loaded DO through createExisting, so reading one row can
	 * issue two further queries, and a null column gives a null reference. markClean runs last,
	 * after all setters.
	 */
	private void initFromResultSet( ResultSet r ) 
		throws SQLException, ObjectIdException, DataObjectException,
			DatabaseManagerException {
		data = new AttributeBinaryValueDataStruct();
		setATTRIBUTEDEFINITIONOID( AttributeDefinitionDO.createExisting( r.getBigDecimal( "ATTRIBUTEDEFINITIONOID" ) ) );
		setBINARYVALUE( r.getBytes( "BINARYVALUE" ) );
		setGENERICOBJECTOID( GenericObjectDO.createExisting( r.getBigDecimal( "GENERICOBJECTOID" ) ) );
		markClean();
	}

	

	// Holds the index of the next prepared statement parameter to set.
	private int[] param = null;
		
	/**
	 * Placeholder order must follow the column list: 1 attribute definition, 2 binary value, 3
	 * generic object, 4 object id, 5 new version. Any getter failure, including a load error, is
	 * rethrown as an SQLException carrying only its message.
	 */
	public PreparedStatement getInsertStatement( DBConnection con  ) 
		throws SQLException {
		StringBuffer sb = new StringBuffer();
		sb.append( "insert into " ).append( "ATTRIBUTEBINARYVALUE" ).append( " ( " );
		sb.append( "ATTRIBUTEDEFINITIONOID, " );
		sb.append( "BINARYVALUE, " );
		sb.append( "GENERICOBJECTOID, " );
		sb.append( CoreDO.getOIdColumnName() ).append(", ").append( CoreDO.getVersionColumnName() );
		sb.append( " ) values ( ?, ?, ?, ?, ? )" );
		PreparedStatement ps = con.prepareStatement( sb.toString() );
		// Reset to 1 for every statement, since JDBC parameters start at 1 and the previous
		// statement left the index past its end.
		param = new int[] { 0 };
		param[0] = 1;
		try {
			setPrepStmtParam_DO( ps, param, getATTRIBUTEDEFINITIONOID() );
			setPrepStmtParam_bytes( ps, param, getBINARYVALUE() );
			setPrepStmtParam_DO( ps, param, getGENERICOBJECTOID() );
			setPrepStmtParam_BigDecimal( ps, param, getOId().toBigDecimal() );
			setPrepStmtParam_int( ps, param, getNewVersion() );
		} catch ( Exception ex ) {
			throw new SQLException( "Data Object error: " + ex.getMessage() );
		}
		return ps;
	}

	/**
	 * Writes the new version but matches on the old one: parameter 6 is getVersion(), so if the
	 * stored version has moved on since loading, the where clause matches no row. Parameter order
	 * is new version, the three attributes, object id, then old version.
	 */
	public PreparedStatement getUpdateStatement( DBConnection con  ) 
		throws SQLException {
		StringBuffer sb = new StringBuffer();
		sb.append( "update " ).append( "ATTRIBUTEBINARYVALUE" ).append( " set " );
		sb.append( CoreDO.getVersionColumnName() ).append( " = ?, " );
		sb.append( "ATTRIBUTEDEFINITIONOID = ?, " );
		sb.append( "BINARYVALUE = ?, " );
		sb.append( "GENERICOBJECTOID = ? " );
		sb.append( "where " );
		sb.append( CoreDO.getOIdColumnName() ).append( " = ? and " ).append( CoreDO.getVersionColumnName() ).append( " = ?" );
		
		PreparedStatement ps = con.prepareStatement( sb.toString() );
		param = new int[] { 0 };
		param[0] = 1;
		try {
			setPrepStmtParam_int( ps, param, getNewVersion() );
			setPrepStmtParam_DO( ps, param, getATTRIBUTEDEFINITIONOID() );
			setPrepStmtParam_bytes( ps, param, getBINARYVALUE() );
			setPrepStmtParam_DO( ps, param, getGENERICOBJECTOID() );
			setPrepStmtParam_BigDecimal( ps, param, getOId().toBigDecimal() );
			setPrepStmtParam_int( ps, param, getVersion() );
		} catch ( Exception ex ) {
			throw new SQLException( "Data Object error: " + ex.getMessage() );
		}
		return ps;
	}
		
	/**
	 * Matches only on the object id; unlike the update, no version condition is applied.
	 */
	public PreparedStatement getDeleteStatement( DBConnection con )
		throws SQLException {
		StringBuffer sb = new StringBuffer(); 
		sb.append( "delete from " ).append( "ATTRIBUTEBINARYVALUE" ).append( " \n" );
		sb.append( "where " );
		sb.append( CoreDO.getOIdColumnName() ).append( " = ?" );
		PreparedStatement ps = con.prepareStatement( sb.toString() );
		ps.setBigDecimal( 1, getOId().toBigDecimal() );
		return ps;
	}

	public String toString() { return toString(1); }
	/**
	 * Each level adds ". " to the prefix, so level 2 gives ". . ", and referenced objects print
	 * one level deeper. The byte array goes through Object.toString, showing its type and hash
	 * rather than its bytes.
	 */
	public String toString( int level ) {
		String header = "";
		for ( int i = 0 ; i < level; i++ )
			header += ". ";
		String r = header + "AttributeBinaryValueDO:";
		ObjectId oid = getOId();
		String oidStr = "virgin";
		if ( null != oid ) oidStr = oid.toString();
		r += " OID=" + oidStr;
		if ( null != data ) {
			r += "\n" + header + "ATTRIBUTEDEFINITIONOID=" + ( null == data.ATTRIBUTEDEFINITIONOID ? null :  data.ATTRIBUTEDEFINITIONOID.toString(level+1) ) 
				 + "\n" + header + "BINARYVALUE=" + data.BINARYVALUE 
				 + "\n" + header + "GENERICOBJECTOID=" + ( null == data.GENERICOBJECTOID ? null :  data.GENERICOBJECTOID.toString(level+1) );
		}
		r += "\n" + header + "SUPER=" + super.toString(level);
		return r;
	}
	

	/**
	 * Both hooks are empty, so modifyDO never rejects a commit or delete through them.
	 */
	protected void okToCommit() throws RefAssertionException {}
	protected void okToDelete() throws RefAssertionException {}
	
	/**
	 * Uses its own transaction: saves, commits, and releases it in finally even when save or
	 * commit throws.
	 */
	public void commit() throws SQLException,
			DatabaseManagerException, DataObjectException,
			RefAssertionException, DBRowUpdateException, QueryException {
		DBTransaction tmpTran = DODS.getDatabaseManager().createTransaction();
		try {
			save( tmpTran );
			tmpTran.commit();
		} finally {
			tmpTran.release();
		}
	}
	
	public void save() throws SQLException,
			DatabaseManagerException, DataObjectException,
			RefAssertionException, DBRowUpdateException, QueryException {
			save(true);		
	}
	
    /**
     * Passing false skips the null checks and commits of referenced objects in modifyDO.
     */
    public void save( boolean commitRefs ) 
		throws SQLException, DatabaseManagerException,
			DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		DBTransaction tmpTran = DODS.getDatabaseManager().createTransaction();
		try {
			save(tmpTran, commitRefs);
			tmpTran.commit();
		} finally {
			tmpTran.release();
		}
	}

    /**
     * Uses the two-argument modifyDO, which turns reference handling on, and only then the
     * superclass save.
     */
    public void commit( DBTransaction tran ) 
    	throws SQLException, DatabaseManagerException,
    		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		modifyDO( tran, false );
		super.save( tran );
	}
	
	public void save( DBTransaction tran ) 
		throws SQLException, DatabaseManagerException,
			DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		save( tran, true );		
	}
	
    /**
     * With a caller's transaction modifyDO does not commit, so nothing is written until that
     * transaction commits.
     */
    public void save( DBTransaction tran, boolean commitRefs ) 
    	throws SQLException, DatabaseManagerException,
    		DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		modifyDO( tran, false, commitRefs );
		super.save( tran );
	}

	public void delete() throws SQLException,
			DatabaseManagerException, DataObjectException,
			RefAssertionException, DBRowUpdateException, QueryException {
		DBTransaction tmpTran = DODS.getDatabaseManager().createTransaction();
		try {
			delete( tmpTran );
			tmpTran.commit();
		} finally {
			tmpTran.release();
		}
	}
	
	/**
	 * The superclass delete runs before modifyDO queues the row for deletion, the reverse of the
	 * order used when saving.
	 */
	public void delete( DBTransaction tran ) 
		throws SQLException, DatabaseManagerException,
			DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
		super.delete( tran );
		modifyDO( tran, true );
	}
	
	/**
	 * Per-reference hooks called just before a loaded reference is committed; all four are empty,
	 * so none ever throws.
	 */
	protected void okToCommitATTRIBUTEDEFINITIONOID( AttributeDefinitionDO refDO ) 
			throws RefAssertionException {}

	protected void okToDeleteATTRIBUTEDEFINITIONOID( AttributeDefinitionDO refDO ) 
		throws RefAssertionException {}

	protected void okToCommitGENERICOBJECTOID( GenericObjectDO refDO ) 
			throws RefAssertionException {}

	protected void okToDeleteGENERICOBJECTOID( GenericObjectDO refDO ) 
		throws RefAssertionException {}

protected void modifyDO( DBTransaction tran, boolean delete ) 
	throws SQLException, DatabaseManagerException,
			DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
	modifyDO( tran, delete, true );
}
	
/**
 * Validates through the hooks, finds or creates a transaction, commits loaded references, queues
 * this object, and on an owned transaction also commits and releases.
 */
protected void modifyDO( DBTransaction tran, boolean delete, boolean commitRefs ) 
	throws SQLException, DatabaseManagerException,
			DataObjectException, RefAssertionException, DBRowUpdateException, QueryException {
	
	// The hooks run before any transaction is created or inspected.
	if ( delete ) { okToDelete(); } else { okToCommit(); }
		
	boolean needCommit = false;
		
	try {

		// Without a caller transaction one is created here, and this method then owns its commit,
		// rollback and release.
		if ( null == tran ) {
			tran = DODS.getDatabaseManager().createTransaction();
			needCommit = true;
		} else {
			// A transaction already holding this object returns at once, so saving the same object
			// twice within one transaction queues it once.
			if (tran.getDO(this) != null) {
				return;
			}
		}

		if ( null == tran ) {
			throw new DatabaseManagerException( "DatabaseManager.createTransaction returned null." );
		}


		
		// Referenced DOs must exist and are committed first when they are loaded.
		if (!delete && commitRefs) {

			// A null reference fails the commit whatever the load state; only loaded references
			// are committed, in this same transaction and before this object, while unloaded ones
			// are left as stored.
			if ( null == getATTRIBUTEDEFINITIONOID() ) {
			throw new RefAssertionException( "Cannot commit AttributeBinaryValueDO ( " + toString() + 
			" ) because ATTRIBUTEDEFINITIONOID is not allowed to be null." );
			}
			if ( getATTRIBUTEDEFINITIONOID().isLoaded() ) {
			okToCommitATTRIBUTEDEFINITIONOID( getATTRIBUTEDEFINITIONOID() );
				getATTRIBUTEDEFINITIONOID().commit( tran );
			}

			if ( null == getGENERICOBJECTOID() ) {
			throw new RefAssertionException( "Cannot commit AttributeBinaryValueDO ( " + toString() + 
			" ) because GENERICOBJECTOID is not allowed to be null." );
			}
			if ( getGENERICOBJECTOID().isLoaded() ) {
			okToCommitGENERICOBJECTOID( getGENERICOBJECTOID() );
				getGENERICOBJECTOID().commit( tran );
			}

		} 

		// When commitRefs is set, the reference getters above have already loaded the data, so the
		// isLoaded test can only skip the insert when commitRefs is false and nothing was loaded.
		if ( delete ) {
			tran.delete( this );
		} else if ( isLoaded() ) {
			tran.insert( this );
		}
		
		if ( needCommit ) {
			tran.commit();
		}
						
	  } catch (SQLException ex) {
		// A caller's transaction is never rolled back here; only an owned one is, and the
		// SQLException is always rethrown with a prefixed message.
		StringBuffer msg = new StringBuffer("Failed to insert/update DO: ");
		msg.append(ex.getMessage());
		if ( needCommit ) {
			try {
				tran.rollback();
			} catch (SQLException rollbackX) {
				// The three insert(0) calls build the text back to front: with insert message M
				// and rollback message R the result reads "Rollback failed: R", a newline, then
				// "Failed to insert/update DO: M".
				msg.insert(0, "\n");
				msg.insert(0, rollbackX.getMessage());
				msg.insert(0, "Rollback failed: ");
			}
		}
		throw new SQLException(msg.toString());
	} finally {
		// Only an owned transaction is released; a caller's stays open for its own commit or
		// rollback.
		if ( needCommit ) {
			tran.release();
		}
    }
			
	}
				

}
