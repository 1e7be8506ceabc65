/*
 * Builds and runs a filtered select over the ATTRIBUTEDATEVALUE table and returns the rows as
 * AttributeDateValueDO objects, one at a time or as an array. Callers add conditions, ordering and
 * grouping through the setQuery, addOrderBy, or and paren methods, which all feed one shared
 * QueryBuilder; the first call to getDOArray, getNextDO or getCount runs the query once and caches
 * the result until reset. When a User is given, the user's access rules gate construction and
 * attribute conditions, and rows are filtered one by one as they are read. A skip count, a row
 * limit and a distinct-handle mode shape which rows are kept.
 */
package org.veltaza.util.genericstore.data;

import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.appserver.server.sql.Query;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;
import com.lutris.dods.builder.generator.query.QueryBuilder;
import com.lutris.dods.builder.generator.query.QueryException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.veltaza.dods.access.AccessEvalException;
import org.veltaza.dods.access.AccessException;
import org.veltaza.dods.access.AccessRightException;
import org.veltaza.dods.access.User;


/**
 * Implements the DODS Query callback contract: DBQuery.query(this) calls executeQuery, which
 * stores the ResultSet that runQuery and selectCount then read.
 */
public class AttributeDateValueQuery implements Query {

    //////////////////////////////////////////////////////////////////////
    // Instance Variables
    //////////////////////////////////////////////////////////////////////
    private QueryBuilder builder;
    /**
     * Set only by executeQuery during DBQuery.query(this); runQuery and selectCount depend on that
     * callback having filled it.
     */
    private ResultSet resultSet = null;
    /**
     * When true, at most one row may come back (runQuery throws otherwise) and rows are checked
     * with the per-object get access rule instead of the query-find rule.
     */
    private boolean uniqueInstance = false;
    /**
     * Result of the last run; null until runQuery completes and again after reset.
     */
    private AttributeDateValueDO[] DOs = null;
    /**
     * Cursor for getNextDO into DOs; runQuery sets it to 0 once the array is built.
     */
    private int arrayIndex = -1;
    /**
     * Guards the lazy run: true after construction and reset, cleared at the start of runQuery so
     * later reads reuse DOs.
     */
    private boolean needToRun = true;
    /**
     * Candidate objects used instead of the database when hitDb is false; the setQuery methods
     * prune it to match each condition added.
     */
    private Vector cacheHits = null;
    private User user = null;
    /**
     * When set and cacheHits is empty, runQuery forces a database read.
     */
    private boolean partialCache = false;
    /**
     * Chooses between a database read and serving cacheHits in runQuery; any change the cache
     * cannot mirror (ordering, OR, parentheses, max rows, the x/u operators) sets it to true.
     */
    private boolean hitDb = true;
    /**
     * Distinct-handle mode: runQuery keeps only the first row for each handle.
     */
    private boolean unique = false;
    /**
     * readSkip counts kept rows to drop before collecting, databaseLimit caps collected rows with
     * 0 meaning no cap, and databaseLimitExceeded records whether more rows existed past that cap.
     */
    private int readSkip = 0;    private int databaseLimit = 0;    private boolean databaseLimitExceeded = false;

    //////////////////////////////////////////////////////////////////////
    // Constructors 
    //////////////////////////////////////////////////////////////////////

    public AttributeDateValueQuery() {
	// Selects every column of the one table; both constructors share this setup.
	builder = new QueryBuilder("ATTRIBUTEDATEVALUE",
	"ATTRIBUTEDATEVALUE.*");
	 
	 // A vendor name the builder rejects is reported on standard output and the builder keeps its
	 // default behaviour.
	 try { 
		builder.setDatabaseVendor("MSQL"); 
	 } catch (Exception e) { 
		// No relevant database vendor - use default behaviour 
		System.out.println("Database vendor error");
	 } 
	 
	// Maps user search strings onto SQL LIKE: '*' becomes '%', '?' becomes '_', and '§' escapes
	// either, declared through the ESCAPE clause so a literal '*' or '?' can be searched for.
	builder.setStringMatchDetails("LIKE", "%", "_", "§", "§", "ESCAPE '§'");
	builder.setUserStringWildcard("*");
	builder.setUserStringSingleWildcard("?");
	builder.setUserStringSingleWildcardEscape("§");
	builder.setUserStringWildcardEscape("§");
	// User values are used as typed: no trailing wildcard added and no whitespace trimmed.
	builder.setUserStringAppendWildcard(false);
	builder.setUserStringTrim(false);

	// Leaves the query ready for conditions with an empty cache and needToRun set.
	reset();
    }
    /**
     * Checks the user's query right first, so no builder is created for a user without access; the
     * user is then kept for row filtering in runQuery.
     */
    public AttributeDateValueQuery(User user) throws AccessException {
	// Throws AccessRightException when hasQueryAccess returns false.
	assertQueryAccess(user);
	builder = new QueryBuilder("ATTRIBUTEDATEVALUE",
	"ATTRIBUTEDATEVALUE.*");
	 
	 try { 
		builder.setDatabaseVendor("MSQL"); 
	 } catch (Exception e) { 
		// No relevant database vendor - use default behaviour 
		System.out.println("Database vendor error");
	 } 
	 
	builder.setStringMatchDetails("LIKE", "%", "_", "§", "§", "ESCAPE '§'");
	builder.setUserStringWildcard("*");
	builder.setUserStringSingleWildcard("?");
	builder.setUserStringSingleWildcardEscape("§");
	builder.setUserStringWildcardEscape("§");
	builder.setUserStringAppendWildcard(false);
	builder.setUserStringTrim(false);

	this.user = user;
	// Starts on the database path, since an empty cache cannot answer the first run.
	hitDb = true;
	reset();
    }

    /**
     * Wraps hasQueryAccess and turns a denial into an AccessRightException tagged with the
     * operation "Query" and this query class.
     */
    public static void assertQueryAccess(User user) throws AccessException {
        if (!hasQueryAccess(user)) 
        	throw new AccessRightException("No access !",user,"Query",null,"AttributeDateValueQuery",null,null,null,null,null);
    }

    /**
     * Delegates to the user's query-access check for the AttributeDateValueDO class name.
     */
    public static boolean hasQueryAccess(User user) throws AccessEvalException {
    	return user.hasQueryAccess("org.veltaza.util.genericstore.data.AttributeDateValueDO");
    }

    //////////////////////////////////////////////////////////////////////
    // Public Methods 
    //////////////////////////////////////////////////////////////////////
    public User getUser(){
	return user;
    }
    /**
     * Must be set before the first run; runQuery reads it to pick between the plain loop and the
     * handle-deduplicating loop.
     */
    public void setUnique(boolean unique){
	this.unique = unique;
    }
    public boolean getUnique(){
	return unique;
    }
    /**
     * Rows are counted against the skip only after access filtering, so with a user set, hidden
     * rows never use up the skip.
     */
    public void setReadSkip(int readSkip) {
	this.readSkip = readSkip;
    }
    public int getReadSkip() {
	return readSkip;
    }
    /**
     * Zero means unlimited; a positive value stops collection once that many objects are kept.
     */
    public void setDatabaseLimit(int databaseLimit) {
	this.databaseLimit = databaseLimit;
    }
    public int getDatabaseLimit() {
	return databaseLimit;
    }
    /**
     * Meaningful only after a run: true when the cap was reached and at least one more row was
     * available.
     */
    public boolean getDatabaseLimitExceeded() {
	return databaseLimitExceeded;
    }

    /**
     * Forces the next run to read from the database rather than from cacheHits.
     */
    public void hitDatabase(){
	hitDb = true;
    }
 
    /**
     * These setters pass straight through to the builder and affect how later string values are
     * converted into LIKE patterns.
     */
    public void setUserStringWildcard(String s)
    {
	builder.setUserStringWildcard(s);
    }
    public void setUserStringSingleWildcard(String s)
    {
	builder.setUserStringSingleWildcard(s);
    }

    public void setUserStringSingleWildcardEscape(String s)
    {
	builder.setUserStringSingleWildcardEscape(s);
    }

    public void setUserStringWildcardEscape(String s)
    {
	builder.setUserStringWildcardEscape(s);
    }
    public void setUserStringAppendWildcard(boolean b)
    {
	builder.setUserStringAppendWildcard(b);
    }
    public void setUserStringTrim(boolean b)
    {
	builder.setUserStringTrim(b);
    }
    public String getUserStringWildcard()
    {
	return builder.getUserStringWildcard();
    }
    public String getUserStringSingleWildcard()
    {
	return builder.getUserStringSingleWildcard();
    }

    public String getUserStringSingleWildcardEscape()
    {
	return builder.getUserStringSingleWildcardEscape();
    }
    public String getUserStringWildcardEscape()
    {
	return builder.getUserStringWildcardEscape();
    }
    public boolean getUserStringAppendWildcard()
    {
	return builder.getUserStringAppendWildcard();
    }
    public boolean getUserStringTrim()
    {
	return builder.getUserStringTrim();
    }
    /**
     * Runs once per reset: chooses the database or the cache, applies access filtering, skip,
     * limit and dedup, then fills DOs and rewinds arrayIndex; every checked failure is rethrown as
     * DataObjectException.
     */
    private void runQuery() throws DataObjectException, NonUniqueQueryException {
	// Cleared before the work, so a run that fails is not retried automatically by the next
	// getNextDO or getDOArray.
	needToRun = false;
	databaseLimitExceeded = false;
	arrayIndex = -1;
	DBQuery query = null;
	try {
	    Vector DOVector;

	    // An empty partial cache cannot answer anything, so the database is used instead.
	    if (partialCache && 0 == cacheHits.size()) {
		hitDb = true;
	    }

	    if (hitDb) {
		// Hands this query to the user's restrictQuery before it runs, while conditions can still
		// be added to the builder; an evaluation failure aborts the run.
		try {
		    if (user != null) {
		        user.restrictQuery(this);
		    }
		} catch (AccessEvalException aee) {
		    throw new DataObjectException("AccessException in restrictQuery",aee);
		}
		query = DODS.getDatabaseManager().createQuery();
        // only list few elements: the skipped rows, the limit and one more
   	    if (user == null && databaseLimit != 0 && unique == false) setMaxRows(readSkip+databaseLimit+1);
		
		// Triggers the executeQuery callback, which sets resultSet.
		query.query(this);
		boolean queryReturnNoNull;
		DOVector = new Vector();
		int skipped = 0;
		AttributeDateValueDO newDO;
		if (unique == false) {
		    // next() is called before the size test, so once the limit is reached one extra row is
		    // read; with readSkip 2, databaseLimit 3 and six rows, rows 1-2 are skipped, 3-5 kept,
		    // row 6 is read and the loop ends with queryReturnNoNull true.
		    while ((queryReturnNoNull = resultSet.next()) && (databaseLimit == 0 || DOVector.size() < databaseLimit)) {
			// Rows the user may not see are dropped before the skip counter, so neither the skip
			// nor the limit counts them.
			if (user != null) {
			    newDO = AttributeDateValueDO.createExisting(resultSet);
			    try {  
				if (uniqueInstance) {
				    if (newDO.hasDOGetAccess(user)) {
					if (skipped >= readSkip) {
					    DOVector.addElement(newDO);
					} else {skipped++;}
				    }
				} else {
				    if (newDO.hasQueryFindAccess(user)) {
					if (skipped >= readSkip) {
					    DOVector.addElement(newDO);
					} else {skipped++;}
				    }
				}
			    } catch (AccessException ae) {
				throw new DataObjectException("AccessException in runQuery()",ae);
			    }
			} else {
			    if (skipped >= readSkip) {
				DOVector.addElement(AttributeDateValueDO.createExisting(resultSet));
			    } else {skipped++;}
			}
		    }    
		} else {
		    // Handles of collected objects; the limit in distinct mode counts distinct handles.
		    // Skipped rows are counted but their handles are not recorded.
		    HashSet accessedRecords = new HashSet(databaseLimit*2);
		    while ((queryReturnNoNull = resultSet.next()) && (databaseLimit == 0 || accessedRecords.size() < databaseLimit)) {
			// Built before the access check because the handle is needed in every branch.
			newDO = AttributeDateValueDO.createExisting(resultSet);
			if (user != null) {
			    try {  
				if (uniqueInstance) {
				    if (newDO.hasDOGetAccess(user)) {
					if (skipped >= readSkip) {
					    // A handle already collected is ignored, so the first row for each handle
					    // wins.
					    if (!accessedRecords.contains(newDO.getHandle())) {
						DOVector.addElement(newDO);
						accessedRecords.add(newDO.getHandle());
					    }
					} else {
					    if (!accessedRecords.contains(newDO.getHandle())) skipped++;
					}
				    }
				} else {
				    if (newDO.hasQueryFindAccess(user)) {
					if (skipped >= readSkip) {
					    if (!accessedRecords.contains(newDO.getHandle())) {
						DOVector.addElement(newDO);
						accessedRecords.add(newDO.getHandle());
					    }
					} else {
					    if (!accessedRecords.contains(newDO.getHandle())) skipped++;
					}
				    }
				}
			    } catch (AccessException ae) {
				throw new DataObjectException("AccessException in runQuery()",ae);
			    }
			} else {
			    // Same distinct logic without access filtering when no user is set.
			    if (skipped >= readSkip) {
				if (!accessedRecords.contains(newDO.getHandle())) {
				    DOVector.addElement(newDO);
				    accessedRecords.add(newDO.getHandle());
				}
			    } else {
				if (!accessedRecords.contains(newDO.getHandle())) skipped++;
			    }
			}
		    }
		}    
	        // Signals truncation only when the cap was hit and the last next() found another row;
	        // with databaseLimit 0 the loop ends only on an exhausted set, so this never fires.
	        if (DOVector.size() == databaseLimit && queryReturnNoNull) {
                    resultSet.close();
                    databaseLimitExceeded = true;
                }
	    } else {
		// Cache path: readSkip applies to the cached list; with 5 hits and readSkip 2 the result
		// holds hits 3 to 5, and a skip at or past the size gives an empty result.
		if (readSkip < cacheHits.size() ) {
		    DOVector = new Vector(cacheHits.subList(readSkip,cacheHits.size()));
		} else {
		    DOVector = new Vector();
		}
	    }

	    // Checked after filtering and skipping, so a unique-instance query fails only when more
	    // than one visible row remains.
	    if (DOVector.size() > 1  &&  uniqueInstance) {
		throw new NonUniqueQueryException("Too many rows returned from database");
	    }

	    // Copies the vector into a typed array so getDOArray and getNextDO can share it.
	    DOs = new AttributeDateValueDO[DOVector.size()];
	    
	    for (int i=0; i<DOVector.size(); i++) {
		DOs[i] = (AttributeDateValueDO)DOVector.elementAt(i);
	    }

	    arrayIndex = 0;
	} catch (SQLException se) {
	    // Checked first so the startsWith and equals tests below never run on a null state.
	    if (null == se.getSQLState()) {
		throw new DataObjectException("Unknown SQLException",se);
	    }
	    // These two state and error-code pairs get their own messages; all other SQL errors fall
	    // through to the generic one.
	    if (se.getSQLState().startsWith("02")  &&  se.getErrorCode() == 100 ) {
		throw new DataObjectException("Update or delete DO is out of synch",se);
	    }
	    if (se.getSQLState().equals("S1000")  &&  se.getErrorCode() == -268) {
		throw new DataObjectException("Integrity constraint violation",se);
	    }
	    throw new DataObjectException("Data Object Error",se);
	} catch (ObjectIdException oie) {
	    throw new DataObjectException("Object ID Error",oie);
	} catch (DatabaseManagerException dbme) {
	    throw new DataObjectException("Database connection Error",dbme);
	} finally {
	    // Releases the query whether the run succeeded or threw.
	    if (null != query) {
		query.release();
	    }
	}
    }

    /**
     * Also forces the database path, since a row cap cannot be applied to cached hits.
     */
    public void setMaxRows(int max) throws DataObjectException, NonUniqueQueryException {
    	hitDb = true;
    	builder.setMaxRows(max);
    }

    /**
     * Runs the query on first use; later calls return the same array until reset.
     */
    public AttributeDateValueDO[] getDOArray() 
                         throws DataObjectException,
                                NonUniqueQueryException
    {
	if (needToRun) {
	    runQuery();
	}
	return DOs;
    }

    /**
     * Iterates DOs in order and returns null once every element has been returned.
     */
    public AttributeDateValueDO getNextDO() 
                         throws DataObjectException,
                                NonUniqueQueryException
    {
	if (needToRun) {
	    runQuery();
	}
	if (null == DOs) {
	    return null;
	}
	// Post-increment returns the current element and advances the cursor in one step.
	if (arrayIndex < DOs.length) {
	    return DOs[arrayIndex++];
	} 
	return null;
    }

    /**
     * A null id adds no condition. Otherwise the query becomes unique-instance, cached hits with
     * another id are removed, and the primary key is compared as a BigDecimal.
     */
    public void setQueryOId(ObjectId oId) {
	if (null == oId) {
	    return;
	}
	requireUniqueInstance();
	for(int i=0; i<cacheHits.size(); i++) {
	    org.veltaza.util.genericstore.data.AttributeDateValueDO nextDO = 
		(org.veltaza.util.genericstore.data.AttributeDateValueDO) cacheHits.elementAt(i);
	    if (null != nextDO) {
		ObjectId fk;
		boolean pass = true;
		fk = nextDO.getOId();
		if (null == fk  ||  !fk.equals(oId)) {
		    // Decrementing i makes the loop re-examine the element that shifted into the removed
		    // slot.
		    cacheHits.removeElementAt(i--);
		}
	    }
	}
	builder.addWhere(AttributeDateValueDO.PrimaryKey, oId.toBigDecimal(), "=");
    }

    /**
     * Turns the handle string into an ObjectId, which may throw for a malformed handle, then
     * filters by it.
     */
    public void setQueryHandle(String handle) throws ObjectIdException {
	setQueryOId(new ObjectId(handle));
    }

    public void requireUniqueInstance() {
	uniqueInstance = true;
    }

    /**
     * Clears cache, results and all builder conditions so the query can be rebuilt; user,
     * readSkip, databaseLimit, the unique flag and hitDb keep their values.
     */
    public void reset() {
	cacheHits = new Vector();
	DOs = null;
	uniqueInstance = false;
	needToRun = true;
	builder.reset();
    }

    private boolean exactFlag(boolean exact) {
	return exact;
    }

    /**
     * Callback from DBQuery.query(this); the result set is kept in the field so runQuery and
     * selectCount can read it after query() returns.
     */
    public ResultSet executeQuery(DBConnection cc) throws SQLException {
	resultSet = builder.executeQuery(cc);
	return resultSet;
    }

    /**
     * Always throws, so any attempt to read rows through the generic Query next path fails and
     * reading stays in runQuery.
     */
    public Object next(ResultSet rs) throws SQLException, ObjectIdException {
	throw new ObjectIdException("next() should not be used.  Use getNextDO() instead.");
    }

    /**
     * Applies the wildcard and escape settings configured in the constructor or the setters.
     */
    public String convertUserSearchValue(String userSearchValue){
	return builder.convertUserSearchValue(userSearchValue);
    }

    public boolean containsWildcards(String userSearchValue){
	return builder.containsWildcards(userSearchValue);
    }

    /**
     * Uses a SELECT count(*) when nothing has run, no limit is set and no user filters rows;
     * otherwise runs the full query and counts the kept objects, so readSkip, access and distinct
     * mode shape the count. For example with databaseLimit 5 and 8 rows the result is 5.
     */
    public int getCount() throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException{
	int result = 0;
	if (needToRun && databaseLimit == 0 && user == null) {
	    result = selectCount();
	} else {
	    if (needToRun) {
		runQuery();
	    }
	    result = DOs.length;
	}
	return result;
    }

    /**
     * Temporarily swaps the select clause for count(*) and restores it at the end. The query is
     * released and the original clause restored even if an exception is thrown midway.
     */
    public int selectCount() throws SQLException, DatabaseManagerException{
	int result = 0;
	// Saved so the original select list is restored in the innermost finally, leaving the query
	// usable for a later runQuery.
	String str = builder.getSelectClause();
	builder.setSelectClause(" count(*) as \"counter\" ");
	DBQuery query = null;
	// Cleared so the finally block closes only a result set made by this count.
	resultSet = null;
	try {
	    query = DODS.getDatabaseManager().createQuery();
	    query.query(this);
	    resultSet.next();
	    result = resultSet.getInt("counter");
	} finally {
	    try {
		if (null != resultSet) {
		    resultSet.close();
		}
	    } finally {
		if (null != query) {
		    query.release();
		}
		builder.close();
		resultSet = null;
		builder.setSelectClause(str);
	    }
	}
	return result;

    }

    //////////////////////////////////////////////////////////////////////
    // Where Clause Methods
    //////////////////////////////////////////////////////////////////////

    /**
     * @param value
     * @param compareOperator one of =, !=, LIKE etc
     * @exception DataObjectException
     * @exception QueryException
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value,
                                               String compareOperator)
                              throws DataObjectException, 
                                     QueryException
        {
            // Get rid of cached values we don't need
            // Special cases x and u always go to the database
            if (    compareOperator.equals("x")       || compareOperator.equals("X") ||
                    compareOperator.equals("U")         || compareOperator.equals("u")
                ) {

                hitDb = true;
            } else {
                // The loop condition stops pruning at once when hitDb is already true, since
                // cached hits will not be used.
                for(int i=0; i<cacheHits.size() && !hitDb; i++) {
                    AttributeDateValueDO nextDO = 
                            (AttributeDateValueDO) cacheHits.elementAt(i);
                    if (null != nextDO) {
                        AttributeDefinitionDO fk;
                        boolean pass = true;
                                fk = nextDO.getATTRIBUTEDEFINITIONOID();
                                // QueryBuilder.compare evaluates the same operator on the cached
                                // value; a hit that fails is removed so the cache matches the new
                                // condition.
                                if (!QueryBuilder.compare(fk,value,compareOperator)) {
                                    cacheHits.removeElementAt(i--);
                                }
                    }
                }
            }
        // The condition is always added to the builder too, whichever path the next run takes.
        builder.addWhere(AttributeDateValueDO.ATTRIBUTEDEFINITIONOID, value, compareOperator);
    }

    /**
     * exact uses "="; otherwise the operator string "%x%" is passed through unchanged to the
     * operator overload.
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, boolean exact) 
                              throws DataObjectException, 
                                     QueryException
        {
            String s = "=";
            if (!exact) {
                s = "%x%";
            }
            setQueryATTRIBUTEDEFINITIONOID(value,s);
    }

    /**
     * equivalent to setQuery(value, true)
     * @param value
     * @exception DataObjectException
     * @exception QueryException
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value) 
                              throws DataObjectException, 
                                     QueryException
        {
            setQueryATTRIBUTEDEFINITIONOID(value,true);
    }

    /**
     * Ordering cannot be applied to cached hits, so the database path is forced.
     */
    public void addOrderByATTRIBUTEDEFINITIONOID(boolean asc) {
        hitDb = true;
        builder.addOrderByColumn("ATTRIBUTEDEFINITIONOID", (asc) ? "ASC" : "DESC");
        
    }
    /**
     * Adds ascending order without changing hitDb.
     */
    public void addOrderByATTRIBUTEDEFINITIONOID() {
        builder.addOrderByColumn("ATTRIBUTEDEFINITIONOID", "ASC");
    }
    /**
     * @param attr
     * @param exact 
     * @param user
     * @exception DataObjectException
     * @exception QueryException
     * @exception AccessException
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO attr,boolean exact,User user)
                              throws DataObjectException, 
                                     QueryException,
                                     AccessException
        {
        String s = "=";
        if (!exact) {
            s = "%x%";
        }
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(attr,s,user);
        setQueryATTRIBUTEDEFINITIONOID(attr,s);
    }

    /**
     * Checks access for "=" and then adds the condition through the exact single-argument
     * overload.
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO attr,User user)
                              throws DataObjectException, 
                                     QueryException,
                                     AccessException {
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(attr,"=",user);
        setQueryATTRIBUTEDEFINITIONOID(attr);
    }


    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO attr,String s,User user)
                              throws DataObjectException, 
                                     QueryException,
                                     AccessException {
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(attr,s,user);
        setQueryATTRIBUTEDEFINITIONOID(attr,s);
    }

    /**
     * Builds the operator from exact as the setters do, and reports it in the AccessRightException
     * so the denied comparison is recorded.
     */
    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO attr,boolean exact,User user) throws AccessException {
        String s = "=";
        if (!exact) {
            s = "%x%";
        }
        if (!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(attr,s,user)) {
        	throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeDateValueDO","ATTRIBUTEDEFINITIONOID",null,null,null,s);
        }
    }

    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO attr,String comparisonOperator,User user) throws AccessException {
        if (!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(attr,comparisonOperator,user)) {
        	throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeDateValueDO","ATTRIBUTEDEFINITIONOID",null,null,null,comparisonOperator);
        }
    }

    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO attr,User user) throws AccessException {
        if (!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(attr,"=",user)) {
        	throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeDateValueDO","ATTRIBUTEDEFINITIONOID",null,null,null,"=");
        }
    }
	/**
	 * Asks the user for query rights on the class and on the ATTRIBUTEDEFINITIONOID attribute key
	 * with the given value and operator.
	 */
	public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO attr,boolean exact,User user) throws AccessEvalException {

		String s = "=";
		if (!exact) {
			s = "%x%";
		}
		return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeDateValueDO","org.veltaza.util.genericstore.data.AttributeDateValueDO:ATTRIBUTEDEFINITIONOID",attr,s);
	}

	public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO attr,String comparisonOperator,User user) throws AccessEvalException {
		return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeDateValueDO","org.veltaza.util.genericstore.data.AttributeDateValueDO:ATTRIBUTEDEFINITIONOID",attr,comparisonOperator);
	}

    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO attr,User user) throws AccessEvalException {
	return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeDateValueDO","org.veltaza.util.genericstore.data.AttributeDateValueDO:ATTRIBUTEDEFINITIONOID",attr,"=");
    }

    /**
     * @param value
     * @param compareOperator one of =, !=, LIKE etc
     * @exception DataObjectException
     * @exception QueryException
     */
    public void setQueryDATEVALUE(java.sql.Timestamp value,
                                               String compareOperator)
                              throws DataObjectException, 
                                     QueryException
        {
            // Get rid of cached values we don't need
            // Special cases x and u always go to the database
            if (    compareOperator.equals("x")       || compareOperator.equals("X") ||
                    compareOperator.equals("U")         || compareOperator.equals("u")
                ) {

                hitDb = true;
            } else {
                for(int i=0; i<cacheHits.size() && !hitDb; i++) {
                    AttributeDateValueDO nextDO = 
                            (AttributeDateValueDO) cacheHits.elementAt(i);
                    if (null != nextDO) {
                        java.sql.Timestamp fk;
                        boolean pass = true;
                                fk = nextDO.getDATEVALUE();
                                // A timestamp that fails the comparison removes the hit, and i--
                                // keeps the loop on the next element.
                                if (!QueryBuilder.compare(fk,value,compareOperator)) {
                                    cacheHits.removeElementAt(i--);
                                }
                    }
                }
            }
        builder.addWhere(AttributeDateValueDO.DATEVALUE, value, compareOperator);
    }

    /**
     * "=" for an exact match, otherwise the "%x%" operator string, as for the other columns.
     */
    public void setQueryDATEVALUE(java.sql.Timestamp value, boolean exact) 
                              throws DataObjectException, 
                                     QueryException
        {
            String s = "=";
            if (!exact) {
                s = "%x%";
            }
            setQueryDATEVALUE(value,s);
    }

    /**
     * equivalent to setQuery(value, true)
     * @param value
     * @exception DataObjectException
     * @exception QueryException
     */
    public void setQueryDATEVALUE(java.sql.Timestamp value) 
                              throws DataObjectException, 
                                     QueryException
        {
            setQueryDATEVALUE(value,true);
    }

    /**
     * Forces the database path because the cache cannot be reordered.
     */
    public void addOrderByDATEVALUE(boolean asc) {
        hitDb = true;
        builder.addOrderByColumn("DATEVALUE", (asc) ? "ASC" : "DESC");
        
    }
    public void addOrderByDATEVALUE() {
        builder.addOrderByColumn("DATEVALUE", "ASC");
    }
    /**
     * @param attr
     * @param exact 
     * @param user
     * @exception DataObjectException
     * @exception QueryException
     * @exception AccessException
     */
    public void setQueryDATEVALUE(java.sql.Timestamp attr,boolean exact,User user)
                              throws DataObjectException, 
                                     QueryException,
                                     AccessException
        {
        String s = "=";
        if (!exact) {
            s = "%x%";
        }
        assertQueryAttrDATEVALUEAccess(attr,s,user);
        setQueryDATEVALUE(attr,s);
    }

    public void setQueryDATEVALUE(java.sql.Timestamp attr,User user)
                              throws DataObjectException, 
                                     QueryException,
                                     AccessException {
        assertQueryAttrDATEVALUEAccess(attr,"=",user);
        setQueryDATEVALUE(attr);
    }


    public void setQueryDATEVALUE(java.sql.Timestamp attr,String s,User user)
                              throws DataObjectException, 
                                     QueryException,
                                     AccessException {
        assertQueryAttrDATEVALUEAccess(attr,s,user);
        setQueryDATEVALUE(attr,s);
    }

    /**
     * Throws AccessRightException naming DATEVALUE and the operator when the user lacks the
     * attribute right.
     */
    public void assertQueryAttrDATEVALUEAccess(java.sql.Timestamp attr,boolean exact,User user) throws AccessException {
        String s = "=";
        if (!exact) {
            s = "%x%";
        }
        if (!hasQueryAttrDATEVALUEAccess(attr,s,user)) {
        	throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeDateValueDO","DATEVALUE",null,null,null,s);
        }
    }

    public void assertQueryAttrDATEVALUEAccess(java.sql.Timestamp attr,String comparisonOperator,User user) throws AccessException {
        if (!hasQueryAttrDATEVALUEAccess(attr,comparisonOperator,user)) {
        	throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeDateValueDO","DATEVALUE",null,null,null,comparisonOperator);
        }
    }

    public void assertQueryAttrDATEVALUEAccess(java.sql.Timestamp attr,User user) throws AccessException {
        if (!hasQueryAttrDATEVALUEAccess(attr,"=",user)) {
        	throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeDateValueDO","DATEVALUE",null,null,null,"=");
        }
    }
	/**
	 * The access key joins the class name and DATEVALUE; the value and operator are passed so
	 * rules can depend on them.
	 */
	public boolean hasQueryAttrDATEVALUEAccess(java.sql.Timestamp attr,boolean exact,User user) throws AccessEvalException {

		String s = "=";
		if (!exact) {
			s = "%x%";
		}
		return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeDateValueDO","org.veltaza.util.genericstore.data.AttributeDateValueDO:DATEVALUE",attr,s);
	}

	public boolean hasQueryAttrDATEVALUEAccess(java.sql.Timestamp attr,String comparisonOperator,User user) throws AccessEvalException {
		return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeDateValueDO","org.veltaza.util.genericstore.data.AttributeDateValueDO:DATEVALUE",attr,comparisonOperator);
	}

    public boolean hasQueryAttrDATEVALUEAccess(java.sql.Timestamp attr,User user) throws AccessEvalException {
	return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeDateValueDO","org.veltaza.util.genericstore.data.AttributeDateValueDO:DATEVALUE",attr,"=");
    }

    /**
     * @param value
     * @param compareOperator one of =, !=, LIKE etc
     * @exception DataObjectException
     * @exception QueryException
     */
    public void setQueryGENERICOBJECTOID(GenericObjectDO value,
                                               String compareOperator)
                              throws DataObjectException, 
                                     QueryException
        {
            // Get rid of cached values we don't need
            // Special cases x and u always go to the database
            if (    compareOperator.equals("x")       || compareOperator.equals("X") ||
                    compareOperator.equals("U")         || compareOperator.equals("u")
                ) {

                hitDb = true;
            } else {
                for(int i=0; i<cacheHits.size() && !hitDb; i++) {
                    AttributeDateValueDO nextDO = 
                            (AttributeDateValueDO) cacheHits.elementAt(i);
                    if (null != nextDO) {
                        GenericObjectDO fk;
                        boolean pass = true;
                                fk = nextDO.getGENERICOBJECTOID();
                                if (!QueryBuilder.compare(fk,value,compareOperator)) {
                                    cacheHits.removeElementAt(i--);
                                }
                    }
                }
            }
        builder.addWhere(AttributeDateValueDO.GENERICOBJECTOID, value, compareOperator);
    }

    /**
     * Maps exact to "=" and otherwise to "%x%" before delegating.
     */
    public void setQueryGENERICOBJECTOID(GenericObjectDO value, boolean exact) 
                              throws DataObjectException, 
                                     QueryException
        {
            String s = "=";
            if (!exact) {
                s = "%x%";
            }
            setQueryGENERICOBJECTOID(value,s);
    }

    /**
     * equivalent to setQuery(value, true)
     * @param value
     * @exception DataObjectException
     * @exception QueryException
     */
    public void setQueryGENERICOBJECTOID(GenericObjectDO value) 
                              throws DataObjectException, 
                                     QueryException
        {
            setQueryGENERICOBJECTOID(value,true);
    }

    /**
     * Forces the database path, since ordering is done only in SQL.
     */
    public void addOrderByGENERICOBJECTOID(boolean asc) {
        hitDb = true;
        builder.addOrderByColumn("GENERICOBJECTOID", (asc) ? "ASC" : "DESC");
        
    }
    public void addOrderByGENERICOBJECTOID() {
        builder.addOrderByColumn("GENERICOBJECTOID", "ASC");
    }
    /**
     * @param attr
     * @param exact 
     * @param user
     * @exception DataObjectException
     * @exception QueryException
     * @exception AccessException
     */
    public void setQueryGENERICOBJECTOID(GenericObjectDO attr,boolean exact,User user)
                              throws DataObjectException, 
                                     QueryException,
                                     AccessException
        {
        String s = "=";
        if (!exact) {
            s = "%x%";
        }
        assertQueryAttrGENERICOBJECTOIDAccess(attr,s,user);
        setQueryGENERICOBJECTOID(attr,s);
    }

    public void setQueryGENERICOBJECTOID(GenericObjectDO attr,User user)
                              throws DataObjectException, 
                                     QueryException,
                                     AccessException {
        assertQueryAttrGENERICOBJECTOIDAccess(attr,"=",user);
        setQueryGENERICOBJECTOID(attr);
    }


    public void setQueryGENERICOBJECTOID(GenericObjectDO attr,String s,User user)
                              throws DataObjectException, 
                                     QueryException,
                                     AccessException {
        assertQueryAttrGENERICOBJECTOIDAccess(attr,s,user);
        setQueryGENERICOBJECTOID(attr,s);
    }

    /**
     * Denial is reported with the attribute name GENERICOBJECTOID and the operator that was
     * refused.
     */
    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO attr,boolean exact,User user) throws AccessException {
        String s = "=";
        if (!exact) {
            s = "%x%";
        }
        if (!hasQueryAttrGENERICOBJECTOIDAccess(attr,s,user)) {
        	throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeDateValueDO","GENERICOBJECTOID",null,null,null,s);
        }
    }

    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO attr,String comparisonOperator,User user) throws AccessException {
        if (!hasQueryAttrGENERICOBJECTOIDAccess(attr,comparisonOperator,user)) {
        	throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeDateValueDO","GENERICOBJECTOID",null,null,null,comparisonOperator);
        }
    }

    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO attr,User user) throws AccessException {
        if (!hasQueryAttrGENERICOBJECTOIDAccess(attr,"=",user)) {
        	throw new AccessRightException("No access !",user,"QueryAttr",null,"AttributeDateValueDO","GENERICOBJECTOID",null,null,null,"=");
        }
    }
	/**
	 * The access key joins the class name and GENERICOBJECTOID.
	 */
	public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO attr,boolean exact,User user) throws AccessEvalException {

		String s = "=";
		if (!exact) {
			s = "%x%";
		}
		return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeDateValueDO","org.veltaza.util.genericstore.data.AttributeDateValueDO:GENERICOBJECTOID",attr,s);
	}

	public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO attr,String comparisonOperator,User user) throws AccessEvalException {
		return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeDateValueDO","org.veltaza.util.genericstore.data.AttributeDateValueDO:GENERICOBJECTOID",attr,comparisonOperator);
	}

    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO attr,User user) throws AccessEvalException {
	return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeDateValueDO","org.veltaza.util.genericstore.data.AttributeDateValueDO:GENERICOBJECTOID",attr,"=");
    }

    /**
     * A caller may add clauses directly to the builder that the cache never sees, so the database
     * path is forced first.
     */
    public QueryBuilder getQueryBuilder() {
	hitDatabase();
	return builder;
    }

    /**
     * The cache pruning in the setQuery methods only narrows hits, as an AND would, so an OR or a
     * parenthesised group forces the database path.
     */
    public void or() {
    	hitDb = true;
    	builder.addWhereOr();
    }

    public void openParen() {
    	hitDb = true;
    	builder.addWhereOpenParen();
    }

    public void closeParen() {
    	hitDb = true;
    	builder.addWhereCloseParen();
    }
}
