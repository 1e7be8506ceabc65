/*
 * Builds and runs filtered queries over the GENERICSTATETRANSITION table and returns
 * StateTransitionDO objects, answering from an in-memory copy of the DO cache when every
 * constraint can be checked there. reset() copies the cache contents into cacheHits, and setQuery
 * calls narrow that copy while hitDb is false and always add a WHERE term to the QueryBuilder.
 * Ordering, OR, parentheses, getQueryBuilder and the x/X/U/u operators set hitDb, so the database
 * is used instead. getDOArray, getNextDO and getCount run the query lazily once through runQuery,
 * which hands this object to a DBQuery that calls back executeQuery for the ResultSet. When a User
 * is given, query access is asserted up front and each fetched row is filtered by that user's
 * rights.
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
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.veltaza.dods.access.AccessEvalException;
import org.veltaza.dods.access.AccessException;
import org.veltaza.dods.access.AccessRightException;
import org.veltaza.dods.access.User;

/**
 * Implements the DBQuery callback contract: executeQuery supplies the ResultSet, and next is
 * refused in favour of getNextDO.
 */
public class StateTransitionQuery implements Query{
    
    private QueryBuilder builder;
    /**
     * Set by executeQuery while DBQuery.query(this) runs; runQuery and selectCount read rows from
     * it afterwards.
     */
    private ResultSet resultSet = null;
    /**
     * Set by requireUniqueInstance, and so by setQueryOId; it makes runQuery check DO-get access
     * instead of query-find access and reject more than one result.
     */
    private boolean uniqueInstance = false;
    /**
     * Results of the last runQuery; null before the first run and after reset.
     */
    private StateTransitionDO [] DOs = null;
    /**
     * Cursor for getNextDO; runQuery sets it to 0 once DOs is filled.
     */
    private int arrayIndex = -1;
    /**
     * True until runQuery executes; reset sets it back so the next read reruns the query.
     */
    private boolean needToRun = true;
    /**
     * Copy of the DO cache taken by reset; it becomes the result source only when hitDb stays
     * false.
     */
    private Vector cacheHits = null;
    // elements will be removed as the user adds constraints they want to
    // run against the database
    private User user = null;
    private boolean partialCache = false;
    /**
     * Once true, runQuery reads from the database and the attribute setters stop filtering the
     * cache copy; reset does not clear it.
     */
    private boolean hitDb = false;

    /**
     * When true, runQuery drops rows whose handle was already returned, and no row cap is put on
     * the SQL.
     */
    private boolean unique = false;
    /**
     * Number of qualifying rows to pass over before collecting; applied to both database and cache
     * results.
     */
    private int readSkip = 0;
    /**
     * Maximum rows to collect from the database, with 0 meaning no limit; cache results ignore it.
     */
    private int databaseLimit = 0;
    /**
     * Set by runQuery when the database had at least one more qualifying row than databaseLimit.
     */
    private boolean databaseLimitExceeded = false;


    /**
     * Builds an unrestricted query selecting every column of GENERICSTATETRANSITION; reset then
     * loads the cache copy, so results come from the cache until a constraint forces the database.
     */
    public StateTransitionQuery() {
        builder = new QueryBuilder("GENERICSTATETRANSITION", "GENERICSTATETRANSITION.*");
        try {
            // A vendor failure is only reported on standard output and construction continues.
            builder.setDatabaseVendor("MSQL");
        } catch (Exception e) {
            System.out.println("Database vendor error");
        }
        // SQL matching uses LIKE with % and _ as wildcards and § as escape; the next lines let
        // users write * and ? instead, escaped with §, with no wildcard appended and no trimming.
        builder.setStringMatchDetails("LIKE", "%", "_", "§", "§", "ESCAPE '§'");
        builder.setUserStringWildcard("*");
        builder.setUserStringSingleWildcard("?");
        builder.setUserStringSingleWildcardEscape("§");
        builder.setUserStringWildcardEscape("§");
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        // reset must run after builder exists, since it calls builder.reset().
        reset();
    }

    /**
     * Checks the user's query right before anything is built, so a refused user gets an
     * AccessException and no object. hitDb is set because cached DOs carry no per-user filtering;
     * results then always come from the database and pass the row checks in runQuery.
     */
    public StateTransitionQuery(User user) throws AccessException{
        assertQueryAccess(user);
        builder = new QueryBuilder("GENERICSTATETRANSITION", "GENERICSTATETRANSITION.*");
        try {
            builder.setDatabaseVendor("MSQL");
        } catch (Exception e) {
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
        hitDb = true;
        reset();
    }

    //---- Access Control ----
    
    public static void assertQueryAccess(User user) throws AccessException {
       // Throws AccessRightException with operation Query on StateTransitionDO whenever
       // hasQueryAccess is false.
       if (!hasQueryAccess(user))
            throw new AccessRightException("No access !", user, "Query", null, "StateTransitionQuery", null, null, null, null, null);
    }

    public static boolean hasQueryAccess(User user) throws AccessEvalException {
       // Query rights are looked up by the fully qualified class name of StateTransitionDO.
       return (user.hasQueryAccess("org.veltaza.util.genericstore.data.StateTransitionDO"));
    }

    public User getUser(){
        return user;
    }
    
    public void setUnique(boolean unique){
        this.unique=unique;
    }
    public boolean getUnique(){
        return unique;
    }
    public void setReadSkip(int readSkip){
        this.readSkip=readSkip;
    }
    public int getReadSkip(){
        return readSkip;
    }

    public void setDatabaseLimit(int databaseLimit){
        this.databaseLimit=databaseLimit;
    }
    public int getDatabaseLimit(){
        return databaseLimit;
    }
    public boolean getDatabaseLimitExceeded(){
        return databaseLimitExceeded;
    }
    
    /**
     * Forces runQuery to read from the database; constraint methods call it when the cache copy
     * cannot evaluate them.
     */
    public void hitDatabase(){
        hitDb = true;
    }
    
    
    
    //---- string matching pattern ----

	public void setUserStringWildcard(String userStringWildcard) {
		// Wildcard settings live only in the builder; these accessors pass straight through and
		// override the constructor defaults.
		builder.setUserStringWildcard(userStringWildcard);
	}

	public void setUserStringSingleWildcard(
		String userStringSingleWildcard) {
		builder.setUserStringSingleWildcard(userStringSingleWildcard);
	}

	public void setUserStringSingleWildcardEscape(String userStringSingleWildcardEscape) {
		builder.setUserStringSingleWildcardEscape(userStringSingleWildcardEscape);
	}

	public void setUserStringWildcardEscape(
		String userStringWildcardEscape) {
		builder.setUserStringWildcardEscape(userStringWildcardEscape);
	}

	public void setUserStringAppendWildcard(boolean userStringAppendWildcard) {
		builder.setUserStringAppendWildcard(userStringAppendWildcard);
	}

	public void setUserStringTrim(boolean userStringTrim) {
	    builder.setUserStringTrim(userStringTrim);
	}

	public String getUserStringWildcard() {
		return builder.getUserStringWildcard();
	}

	public String getUserStringSingleWildcard() {
		return builder.getUserStringSingleWildcard();
	}

	public String getUserStringSingleWildcardEscape() {
		return builder.getUserStringSingleWildcardEscape();
	}

	public String getUserStringWildcardEscape() {
		return builder.getUserStringWildcardEscape();
	}

	public boolean getUserStringAppendWildcard() {
		return builder.getUserStringAppendWildcard();
	}

	public boolean getUserStringTrim() {
	    return builder.getUserStringTrim();
	}


    /**
     * Executes the query once and fills DOs, resetting the limit flag and cursor first. Reads
     * either the database or the cache copy, applies readSkip, per-user access checks, duplicate
     * removal for unique and databaseLimit, and maps SQL, object id and connection errors to
     * DataObjectException.
     */
    private void runQuery() throws DataObjectException, NonUniqueQueryException {
        needToRun = false;
        databaseLimitExceeded = false;
        arrayIndex = -1;
        DBQuery dbQuery = null;
        try {
            Vector results = null;
            if (partialCache && cacheHits.isEmpty())
                hitDb = true;

            if (hitDb) {
                try {
                    // Gives the user's access rules this query before the SQL runs.
                    if (user != null)
                        user.restrictQuery(this);
                } catch (AccessEvalException e) {
                    throw new DataObjectException("AccessException in restrictQuery", e);
                }
                dbQuery = DODS.getDatabaseManager().createQuery();

                // Without a user, ask for the skipped rows and one row beyond the limit so the extra
                // row shows the limit was exceeded. For example, readSkip 0 and databaseLimit 10
                // request 11 rows. With a user,
                // rows are filtered by access afterwards, so the row count is not capped here.
                if (user == null && databaseLimit != 0 && !unique) {
                    setMaxRows(readSkip + databaseLimit + 1);
                }
                // DBQuery calls back executeQuery here, which stores resultSet for the loops
                // below.
                dbQuery.query(this);

                results = new Vector();

                int skip = 0;
                int rows = 0;
                boolean moreRows;

                // next() runs before the limit test, so when the loop stops at the limit moreRows
                // tells whether one further row exists. Example: databaseLimit 10 and 11 rows;
                // after 10 are kept next() returns true, the size test fails, and moreRows stays
                // true.
                if (!unique) {
                    while ((moreRows = resultSet.next()) && (databaseLimit == 0 || results.size() < databaseLimit))
                    {
                        // With a user, skip counts only rows the user may see, so inaccessible
                        // rows never use up readSkip.
                        if (user != null) {
                            StateTransitionDO currentCDO = StateTransitionDO.createExisting(resultSet);
                            try {
                                // A unique-instance lookup needs DO-get rights; an ordinary search
                                // needs query-find rights.
                                if (!uniqueInstance) {
                                    if (currentCDO.hasQueryFindAccess(user)) {
                                        if (skip >= readSkip) {
                                            results.addElement(currentCDO);
                                        } else {
                                            skip++;
                                        }
                                    }
                                } else {
                                    if (currentCDO.hasDOGetAccess(user)) {
                                        if (skip >= readSkip) {
                                            results.addElement(currentCDO);
                                        } else {
                                            skip++;
                                        }
                                    }
                                }
                            } catch (AccessException e) {
                                throw new DataObjectException("AccessException in runQuery()", e);
                            }
                        } else {
                            if (skip >= readSkip) {
                                results.addElement(StateTransitionDO.createExisting(resultSet));
                            } else {
                                skip++;
                            }
                        }
                    }
                } else {
                    // Handles already kept; the limit in this branch counts distinct handles.
                    HashSet table = new HashSet(databaseLimit * 2);

                    while ((moreRows = resultSet.next()) && (databaseLimit == 0 || table.size() < databaseLimit)) {
                        StateTransitionDO currentCDO;
                        currentCDO = StateTransitionDO.createExisting(resultSet);
                        if (user != null) {
                            try {
                                if (!uniqueInstance) {
                                    if (currentCDO.hasQueryFindAccess(user)) {
                                        if (skip >= readSkip) {
                                            if (!table.contains(currentCDO.getHandle())) {
                                                results.addElement(currentCDO);
                                                table.add(currentCDO.getHandle());
                                            } else
                                                skip++;
                                        } else if (!table.contains(currentCDO.getHandle()))
                                            skip++;
                                    }
                                } else {
                                    if (currentCDO.hasDOGetAccess(user)) {
                                        if (skip >= readSkip) {
                                            if (!table.contains(currentCDO.getHandle())) {
                                                results.addElement(currentCDO);
                                                table.add(currentCDO.getHandle());
                                            } else
                                                skip++;
                                        } else if (!table.contains(currentCDO.getHandle()))
                                            skip++;
                                    }
                                }
                            } catch (AccessException e) {
                                throw new DataObjectException("AccessException in runQuery()", e);
                            }
                        } else {
                            if (skip >= readSkip) {
                                if (!table.contains(currentCDO.getHandle())) {
                                    results.addElement(currentCDO);
                                    table.add(currentCDO.getHandle());
                                } else
                                    skip++;
                            } else if (!table.contains(currentCDO.getHandle()))
                                skip++;
                        }
                    }
                }

                // Reaching exactly databaseLimit with a further row pending marks the limit as
                // exceeded and closes the result set early. With databaseLimit 0 the loop ends
                // only when next() returns false, so this never fires.
                if (results.size() == databaseLimit && moreRows){
                    resultSet.close();
                    databaseLimitExceeded = true;
                }
            } else {
                // Cache path: readSkip drops leading entries and databaseLimit is not applied.
                // Example: 5 cached entries with readSkip 2 give entries 2 to 4; readSkip 5 or
                // more gives an empty result.
                if (readSkip < cacheHits.size())
                    results = new Vector(cacheHits.subList(readSkip, cacheHits.size()));
                else
                    results = new Vector();
            }

            // Checked after collection, so database and cache results are both subject to it.
            if (results.size() > 1 && uniqueInstance)
                throw new NonUniqueQueryException("Too many rows returned from database");
            
            DOs = new StateTransitionDO [results.size()];
            for (int i = 0; i < results.size(); i++)
                DOs[i] = (StateTransitionDO) results.elementAt(i);

            arrayIndex = 0;
        } catch (SQLException e) {
            // Particular SQLState and vendor error code pairs select a specific message; a null
            // state or anything else gets a generic one.
            if (null == e.getSQLState())
                throw new DataObjectException("Unknown SQLException",e);

            if (e.getSQLState().startsWith("02") && e.getErrorCode() == 100) {
                throw new DataObjectException("Update or delete DO is out of synch",e);
            }
            if (e.getSQLState().equals("S1000") && e.getErrorCode() == -268) {
                throw new DataObjectException("Integrity constraint violation",e);
            }
            throw new DataObjectException("Data Object Error", e);
        } catch (ObjectIdException e) {
            throw new DataObjectException("Object ID Error", e);
        } catch (DatabaseManagerException e) {
            throw new DataObjectException("Database connection Error", e);
        } finally {
            // The DBQuery is released on every path, including exceptions.
            if (null != dbQuery)
                dbQuery.release();
        }
    }

    /**
     * The cap is applied in SQL, so this also switches runQuery to the database.
     */
    public void setMaxRows(int maxRows) throws DataObjectException, NonUniqueQueryException {
        hitDb = true;
        builder.setMaxRows(maxRows);
    }
    
    public StateTransitionDO[] getDOArray() throws DataObjectException, NonUniqueQueryException {

        // Runs only on the first call; later calls return the same array until reset.
        if (needToRun) runQuery();

        return DOs;
    }
    
    public StateTransitionDO getNextDO() throws DataObjectException, NonUniqueQueryException {

        // Returns DOs one at a time, then null once the array is exhausted, or null if DOs was
        // never filled.
        if (needToRun) runQuery();
        
        if (null == DOs) return null;
        
        if (arrayIndex < DOs.length)
            return  DOs [arrayIndex++];
        else return null;
    }
    
    public void setQueryOId(ObjectId oid) {

        // A null oid adds no constraint. Otherwise the cache copy is cut to the DO with that
        // ObjectId and the primary key is compared by its BigDecimal value; unlike the attribute
        // setters, this cache filter runs even when hitDb is set.
        if (null == oid) return;
        
        requireUniqueInstance(); // setQueryOId assumes a unique instance
        
        // filter the cache and set/reset query variables
        for (int i = 0; i < cacheHits.size(); i++) {
            boolean removed = false;
            StateTransitionDO set = (StateTransitionDO)cacheHits.elementAt(i);
            // check the cache for a StateTransitionDO with an ObjectId matching the query ObjectId
            if (null != set) {
                ObjectId setId = set.getOId();
                if (null == setId || !setId.equals(oid)) {
                    cacheHits.removeElementAt(i);
                    // Step back so the element shifted into slot i is examined next.
                    i--;
                    removed = true;
                }
            }
        }

		builder.addWhere(StateTransitionDO.PrimaryKey, oid.toBigDecimal(), "=");
    }
    
    public void setQueryHandle(String handle) throws ObjectIdException {
        // A malformed handle throws ObjectIdException before any state changes.
        setQueryOId(new ObjectId(handle));
    }
    
    public void requireUniqueInstance() {
        // Only ever set to true here; reset clears it.
        uniqueInstance = true;
    }
    
    /**
     * Prepares a new query: reloads the cache copy, drops earlier results and clears the builder.
     * User, hitDb, readSkip, databaseLimit and unique keep their values.
     */
    public void reset() {

        // Fill-up and fix the cache Vector with default data

        cacheHits = new Vector();
        
        Enumeration e = StateTransitionDO.getCacheContents();
        if (null != e)
            while (e.hasMoreElements())
                cacheHits.addElement(e.nextElement());

        DOs = null;
        uniqueInstance = false;
        needToRun = true;
        builder.reset();
    }

	private boolean exactFlag(boolean exact) {
		return exact;
	}

    /**
     * Callback for DBQuery.query(this): runs the builder's SQL on the given connection and keeps
     * the ResultSet for runQuery or selectCount.
     */
    public ResultSet executeQuery(DBConnection conn) throws SQLException {
        resultSet =  builder.executeQuery(conn);
        return resultSet;
    }
    
     public Object next(ResultSet resultSet) throws SQLException, ObjectIdException{
        // Rows are read by runQuery instead, so this always throws.
        throw new ObjectIdException("next() should not be used.  Use getNextDO() instead.");
     }
    
     //---- internal queries ----
    
     
    /**
     * Converts the user search value to the appropriate wildcarding
     * sequences.
     *
     * @param userSearchValue The search string value the user provided.
     * @return The translated search value
     */
    public String convertUserSearchValue(String userSearchValue) {
        return builder.convertUserSearchValue(userSearchValue);
    }
    
    
    
    /**
     * Determines whether a string contains wildcard sequences.
     *
     * @param userString String to check for wildcards
     * @return Whether or not the string contains wildcards
     */
     public boolean containsWildcards(String userString) {
         return builder.containsWildcards(userString);
     }

    /**
     * Uses a SQL count only when nothing has run yet, there is no limit and no user; otherwise it
     * runs the full query and returns the number of DOs, which reflects readSkip, access checks
     * and duplicate removal. The count path ignores the cache and hitDb and leaves needToRun true.
     */
    public int getCount()
        throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException
    {
        int ret = 0;
        if (needToRun && databaseLimit == 0 && user == null) {
            ret = selectCount();
        } else {
            if (needToRun) {
                runQuery();
            }
            ret = DOs.length;
        }
        return ret;
    }

    
    /**
     * Temporarily replaces the select list with count(*) and runs it through executeQuery; finally
     * releases the query, closes the builder, clears resultSet and restores the saved select
     * clause so later runs fetch full rows.
     */
    public int selectCount()
        throws SQLException, DatabaseManagerException
    {
        int counter = 0;
        String tmpSelect = builder.getSelectClause();
        builder.setSelectClause(" count(*) as \"counter\" ");
        DBQuery dbQuery =  DODS.getDatabaseManager().createQuery();
        try {
            dbQuery.query(this);
            // The count query yields one row, read by the alias set above.
            resultSet.next();
            counter = resultSet.getInt("counter");
            resultSet.close();
        } finally {
            dbQuery.release();
            builder.close();
            resultSet = null;
            builder.setSelectClause(tmpSelect);
        }
        return counter;
    }
     
     
    public void setQueryENUMVALUEDEFINITIONFROMOID(EnumValueDefinitionDO attrib, String operator) throws DataObjectException, QueryException
    {
		// Operators x/X/U/u cannot be checked against cached DOs, so they switch to the database.
		// Other operators remove cached DOs that fail QueryBuilder.compare, but only while hitDb
		// is false. The WHERE term is added in every case.
		if (operator.equals("x") || operator.equals("X") || operator.equals("U") || operator.equals("u"))
		    hitDatabase();

		else {
			for (int i = 0; i < cacheHits.size() && hitDb == false; i++) {
				boolean removed = false;
				StateTransitionDO set = (StateTransitionDO)cacheHits.elementAt(i);
				// drop cached objects whose attribute does not match the criterion
				if (null != set) {

					if (!QueryBuilder.compare(set.getENUMVALUEDEFINITIONFROMOID(), attrib, operator)) {
						cacheHits.removeElementAt(i);
						// Step back so the element shifted into slot i is examined next.
						i--;
						removed = true;
					}
				}
			}
		}

		builder.addWhere(StateTransitionDO.ENUMVALUEDEFINITIONFROMOID, attrib, operator);
    }

	public void setQueryENUMVALUEDEFINITIONFROMOID(EnumValueDefinitionDO attrib, boolean exact) throws DataObjectException, QueryException
	{
		// exact true maps to =, false to the %x% operator.
		String operator = "=";
		if (!exact)
			operator = "%x%";
		setQueryENUMVALUEDEFINITIONFROMOID(attrib, operator);
	}

    public void setQueryENUMVALUEDEFINITIONFROMOID(EnumValueDefinitionDO attrib) throws DataObjectException, QueryException
    {
		setQueryENUMVALUEDEFINITIONFROMOID(attrib, true);
    }

    public void addOrderByENUMVALUEDEFINITIONFROMOID(boolean ascending) {
        // Ordering exists only in SQL, so this forces the database path.
        hitDatabase();
        builder.addOrderByColumn("ENUMVALUEDEFINITIONFROMOID", ascending ? "ASC" : "DESC");
    }


    public void addOrderByENUMVALUEDEFINITIONFROMOID() {
		hitDatabase();
		builder.addOrderByColumn("ENUMVALUEDEFINITIONFROMOID", "ASC");
    }
	
	public void setQueryENUMVALUEDEFINITIONFROMOID(EnumValueDefinitionDO attrib, boolean exact, User user)
		throws DataObjectException, QueryException, AccessException {
		// Asserts the user's attribute access for the derived operator before adding the
		// constraint; on refusal nothing is added.
		String operator = "=";
		if (!exact)
			operator = "%x%";
		assertQueryAttrENUMVALUEDEFINITIONFROMOIDAccess(attrib, operator, user);
		setQueryENUMVALUEDEFINITIONFROMOID(attrib, operator);
	}

	public void setQueryENUMVALUEDEFINITIONFROMOID(EnumValueDefinitionDO attrib, User user)
		throws DataObjectException, QueryException, AccessException {
		assertQueryAttrENUMVALUEDEFINITIONFROMOIDAccess(attrib, "=", user);
		setQueryENUMVALUEDEFINITIONFROMOID(attrib);
	}
	
	public void setQueryENUMVALUEDEFINITIONFROMOID(EnumValueDefinitionDO attrib, String operator, User user)
		throws DataObjectException, QueryException, AccessException {
		assertQueryAttrENUMVALUEDEFINITIONFROMOIDAccess(attrib, operator, user);
		setQueryENUMVALUEDEFINITIONFROMOID(attrib, operator);
	}

	public void assertQueryAttrENUMVALUEDEFINITIONFROMOIDAccess(EnumValueDefinitionDO attrib, boolean exact, User user) throws AccessException {
		// Same operator mapping as the setters: exact gives =, otherwise %x%.
		String operator = "=";
		if (!exact)
			operator = "%x%";
        if (!hasQueryAttrENUMVALUEDEFINITIONFROMOIDAccess(attrib, operator, user))
            throw new AccessRightException("No access !", user, "QueryAttr", null,
										   "StateTransitionDO", "ENUMVALUEDEFINITIONFROMOID", null, null, null, operator);
	}

	public void assertQueryAttrENUMVALUEDEFINITIONFROMOIDAccess(EnumValueDefinitionDO attrib, String operator, User user) throws AccessException {
		if (!hasQueryAttrENUMVALUEDEFINITIONFROMOIDAccess(attrib, operator, user))
            throw new AccessRightException("No access !", user, "QueryAttr", null,
										   "StateTransitionDO", "ENUMVALUEDEFINITIONFROMOID", null, null, null, operator);
    }

	public void assertQueryAttrENUMVALUEDEFINITIONFROMOIDAccess(EnumValueDefinitionDO attrib, User user) throws AccessException {
        if (!hasQueryAttrENUMVALUEDEFINITIONFROMOIDAccess(attrib, "=", user))
            throw new AccessRightException("No access !", user, "QueryAttr", null,
										   "StateTransitionDO", "ENUMVALUEDEFINITIONFROMOID", null, null, null, "=");
    }

	public boolean hasQueryAttrENUMVALUEDEFINITIONFROMOIDAccess(EnumValueDefinitionDO attrib, boolean exact, User user) throws AccessEvalException {
		String operator = "=";
		if (!exact)
			operator = "%x%";
		// Access is asked with the class name, a class:attribute key, the value and the operator.
		return(user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.StateTransitionDO", "org.veltaza.util.genericstore.data.StateTransitionDO:ENUMVALUEDEFINITIONFROMOID", attrib, operator));
	}

	public boolean hasQueryAttrENUMVALUEDEFINITIONFROMOIDAccess(EnumValueDefinitionDO attrib, String operator, User user) throws AccessEvalException {
        return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.StateTransitionDO", "org.veltaza.util.genericstore.data.StateTransitionDO:ENUMVALUEDEFINITIONFROMOID", attrib, operator));
	}

    public boolean hasQueryAttrENUMVALUEDEFINITIONFROMOIDAccess(EnumValueDefinitionDO attrib, User user) throws AccessEvalException {
        return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.StateTransitionDO", "org.veltaza.util.genericstore.data.StateTransitionDO:ENUMVALUEDEFINITIONFROMOID", attrib, "="));
	}

    public void setQueryENUMVALUEDEFINITIONTOOID(EnumValueDefinitionDO attrib, String operator) throws DataObjectException, QueryException
    {
		// Same cache-or-database handling as the FROMOID setter, applied to the
		// ENUMVALUEDEFINITIONTOOID column.
		if (operator.equals("x") || operator.equals("X") || operator.equals("U") || operator.equals("u"))
		    hitDatabase();

		else {
			for (int i = 0; i < cacheHits.size() && hitDb == false; i++) {
				boolean removed = false;
				StateTransitionDO set = (StateTransitionDO)cacheHits.elementAt(i);
				// drop cached objects whose attribute does not match the criterion
				if (null != set) {

					if (!QueryBuilder.compare(set.getENUMVALUEDEFINITIONTOOID(), attrib, operator)) {
						cacheHits.removeElementAt(i);
						// Step back so the element shifted into slot i is examined next.
						i--;
						removed = true;
					}
				}
			}
		}

		builder.addWhere(StateTransitionDO.ENUMVALUEDEFINITIONTOOID, attrib, operator);
    }

	public void setQueryENUMVALUEDEFINITIONTOOID(EnumValueDefinitionDO attrib, boolean exact) throws DataObjectException, QueryException
	{
		String operator = "=";
		if (!exact)
			operator = "%x%";
		setQueryENUMVALUEDEFINITIONTOOID(attrib, operator);
	}

    public void setQueryENUMVALUEDEFINITIONTOOID(EnumValueDefinitionDO attrib) throws DataObjectException, QueryException
    {
		setQueryENUMVALUEDEFINITIONTOOID(attrib, true);
    }

    public void addOrderByENUMVALUEDEFINITIONTOOID(boolean ascending) {
        // Ordering exists only in SQL, so this forces the database path.
        hitDatabase();
        builder.addOrderByColumn("ENUMVALUEDEFINITIONTOOID", ascending ? "ASC" : "DESC");
    }


    public void addOrderByENUMVALUEDEFINITIONTOOID() {
		hitDatabase();
		builder.addOrderByColumn("ENUMVALUEDEFINITIONTOOID", "ASC");
    }
	
	public void setQueryENUMVALUEDEFINITIONTOOID(EnumValueDefinitionDO attrib, boolean exact, User user)
		throws DataObjectException, QueryException, AccessException {
		// Asserts attribute access for the derived operator before the constraint is added.
		String operator = "=";
		if (!exact)
			operator = "%x%";
		assertQueryAttrENUMVALUEDEFINITIONTOOIDAccess(attrib, operator, user);
		setQueryENUMVALUEDEFINITIONTOOID(attrib, operator);
	}

	public void setQueryENUMVALUEDEFINITIONTOOID(EnumValueDefinitionDO attrib, User user)
		throws DataObjectException, QueryException, AccessException {
		assertQueryAttrENUMVALUEDEFINITIONTOOIDAccess(attrib, "=", user);
		setQueryENUMVALUEDEFINITIONTOOID(attrib);
	}
	
	public void setQueryENUMVALUEDEFINITIONTOOID(EnumValueDefinitionDO attrib, String operator, User user)
		throws DataObjectException, QueryException, AccessException {
		assertQueryAttrENUMVALUEDEFINITIONTOOIDAccess(attrib, operator, user);
		setQueryENUMVALUEDEFINITIONTOOID(attrib, operator);
	}

	public void assertQueryAttrENUMVALUEDEFINITIONTOOIDAccess(EnumValueDefinitionDO attrib, boolean exact, User user) throws AccessException {
		String operator = "=";
		if (!exact)
			operator = "%x%";
        if (!hasQueryAttrENUMVALUEDEFINITIONTOOIDAccess(attrib, operator, user))
            throw new AccessRightException("No access !", user, "QueryAttr", null,
										   "StateTransitionDO", "ENUMVALUEDEFINITIONTOOID", null, null, null, operator);
	}

	public void assertQueryAttrENUMVALUEDEFINITIONTOOIDAccess(EnumValueDefinitionDO attrib, String operator, User user) throws AccessException {
		if (!hasQueryAttrENUMVALUEDEFINITIONTOOIDAccess(attrib, operator, user))
            throw new AccessRightException("No access !", user, "QueryAttr", null,
										   "StateTransitionDO", "ENUMVALUEDEFINITIONTOOID", null, null, null, operator);
    }

	public void assertQueryAttrENUMVALUEDEFINITIONTOOIDAccess(EnumValueDefinitionDO attrib, User user) throws AccessException {
        if (!hasQueryAttrENUMVALUEDEFINITIONTOOIDAccess(attrib, "=", user))
            throw new AccessRightException("No access !", user, "QueryAttr", null,
										   "StateTransitionDO", "ENUMVALUEDEFINITIONTOOID", null, null, null, "=");
    }

	public boolean hasQueryAttrENUMVALUEDEFINITIONTOOIDAccess(EnumValueDefinitionDO attrib, boolean exact, User user) throws AccessEvalException {
		String operator = "=";
		if (!exact)
			operator = "%x%";
		// Access is asked with the class name, a class:attribute key, the value and the operator.
		return(user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.StateTransitionDO", "org.veltaza.util.genericstore.data.StateTransitionDO:ENUMVALUEDEFINITIONTOOID", attrib, operator));
	}

	public boolean hasQueryAttrENUMVALUEDEFINITIONTOOIDAccess(EnumValueDefinitionDO attrib, String operator, User user) throws AccessEvalException {
        return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.StateTransitionDO", "org.veltaza.util.genericstore.data.StateTransitionDO:ENUMVALUEDEFINITIONTOOID", attrib, operator));
	}

    public boolean hasQueryAttrENUMVALUEDEFINITIONTOOIDAccess(EnumValueDefinitionDO attrib, User user) throws AccessEvalException {
        return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.StateTransitionDO", "org.veltaza.util.genericstore.data.StateTransitionDO:ENUMVALUEDEFINITIONTOOID", attrib, "="));
	}

	public QueryBuilder getQueryBuilder(){
		// Callers may add clauses the cache copy cannot mirror, so handing out the builder forces
		// the database path.
		hitDatabase();
		return builder;
	}

    public void or() {
            // Cache filtering removes entries failing each constraint in turn, which cannot
            // express OR, so this forces the database.
            hitDatabase();
            builder.addWhereOr();
    }

    public void openParen() {
            // Grouping is likewise expressible only in SQL, so the database path is forced.
            hitDatabase();
            builder.addWhereOpenParen();
    }

    public void closeParen() {
            hitDatabase();
            builder.addWhereCloseParen();
    }
}
