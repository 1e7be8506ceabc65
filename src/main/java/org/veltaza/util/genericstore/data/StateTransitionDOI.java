package org.veltaza.util.genericstore.data;

/** This interface defines all methods for the corresponding DataObject.
 */
public interface StateTransitionDOI {




    /**
     * Retrieves the value for the column ENUMVALUEDEFINITIONFROMOID.
     *
     * @return the value of ENUMVALUEDEFINITIONFROMOID
     */

    public EnumValueDefinitionDO getENUMVALUEDEFINITIONFROMOID()
            throws com.lutris.dods.builder.generator.query.DataObjectException;


    /**
     * Sets the value for the column ENUMVALUEDEFINITIONFROMOID.
     *
     * @param obj The value of the column ENUMVALUEDEFINITIONFROMOID
     */

    public void setENUMVALUEDEFINITIONFROMOID( EnumValueDefinitionDO obj )
            throws com.lutris.dods.builder.generator.query.DataObjectException;




    /**
     * Retrieves the value for the column ENUMVALUEDEFINITIONTOOID.
     *
     * @return the value of ENUMVALUEDEFINITIONTOOID
     */

    public EnumValueDefinitionDO getENUMVALUEDEFINITIONTOOID()
            throws com.lutris.dods.builder.generator.query.DataObjectException;


    /**
     * Sets the value for the column ENUMVALUEDEFINITIONTOOID.
     *
     * @param obj The value of the column ENUMVALUEDEFINITIONTOOID
     */

    public void setENUMVALUEDEFINITIONTOOID( EnumValueDefinitionDO obj )
            throws com.lutris.dods.builder.generator.query.DataObjectException;






    /**
    * Saves the state of the DataObject into the underlying data source.
    * This will either perform an INSERT or UPDATE, depending on whether
    * this is a new object or has been read in from the database.
    *
    * <p>After a successful save() operation, the object's data will be marked
    * as clean, so any subsequent changes to the object's DataStruct will
    * cause the object to be marked dirty, and cause it to be updated the
    * next time that save() is called.
    *
    */
	public void save()
            throws java.sql.SQLException,
	           com.lutris.appserver.server.sql.DatabaseManagerException,
	           com.lutris.dods.builder.generator.query.DataObjectException, 
	           com.lutris.dods.builder.generator.query.RefAssertionException,
	           com.lutris.appserver.server.sql.DBRowUpdateException, 
               com.lutris.dods.builder.generator.query.QueryException;

    /**
     * Saves the state of the DataObject into the underlying data source.
     * This will either perform an INSERT or UPDATE, depending on whether
     * this is a new object or has been read in from the database.
     *
     * <p>After a successful save() operation, the object's data will be marked
     * as clean, so any subsequent changes to the object's DataStruct will
     * cause the object to be marked dirty, and cause it to be updated the
     * next time that save() is called.
     *
     *
     * @param transaction the DBTransaction in which this operation is to be
     *        performed.
     *
     */
    public void save(com.lutris.appserver.server.sql.DBTransaction transaction)

            throws java.sql.SQLException, 
	           com.lutris.appserver.server.sql.DatabaseManagerException,
               com.lutris.dods.builder.generator.query.DataObjectException, 
		   com.lutris.dods.builder.generator.query.RefAssertionException,
               com.lutris.appserver.server.sql.DBRowUpdateException, 
               com.lutris.dods.builder.generator.query.QueryException;

    /** Commits the state of the DataObject into the underlying data source.
    * This will behave identically to the save() method EXCEPT that it will
    * do an immediate commit of the current transaction after updating the
    * row in the database. This differs from save() in that the data is
    * guaranteed to be written into the database upon a successful return from
    * commit().
    *
    * <p>After a successful commit operation, the object's data will be marked
    * as clean, so any subsequent changes to the object's DataStruct will
    * cause the object to be marked dirty, and cause it to be updated the
    * next time that commit() is called.
    *
    */
    public void commit()

	throws java.sql.SQLException,
	       com.lutris.appserver.server.sql.DatabaseManagerException,
	       com.lutris.dods.builder.generator.query.DataObjectException, 
	       com.lutris.dods.builder.generator.query.RefAssertionException,
	       com.lutris.appserver.server.sql.DBRowUpdateException, 
		   com.lutris.dods.builder.generator.query.QueryException;

    /** Commits the state of the DataObject into the underlying data source.
    * This will behave identically to the save() method EXCEPT that it will
    * do an immediate commit of the current transaction after updating the
    * row in the database. This differs from save() in that the data is
    * guaranteed to be written into the database upon a successful return from
    * commit().
    *
    * <p>After a successful commit operation, the object's data will be marked
    * as clean, so any subsequent changes to the object's DataStruct will
    * cause the object to be marked dirty, and cause it to be updated the
    * next time that commit() is called.
    *
    *
    * @param transaction the DBTransaction in which this operation is to be
    *        performed.
    *
    */
    void commit( com.lutris.appserver.server.sql.DBTransaction transaction )

            throws java.sql.SQLException,
	           com.lutris.appserver.server.sql.DatabaseManagerException,
                   com.lutris.dods.builder.generator.query.DataObjectException, 
		   com.lutris.dods.builder.generator.query.RefAssertionException,
                   com.lutris.appserver.server.sql.DBRowUpdateException, 
	           com.lutris.dods.builder.generator.query.QueryException;
    /**
     * Deletes the current DataObject from the underlying data source.
     */
	public void delete()
            throws java.sql.SQLException,
	           com.lutris.appserver.server.sql.DatabaseManagerException,
	           com.lutris.dods.builder.generator.query.DataObjectException, 
	           com.lutris.dods.builder.generator.query.RefAssertionException,
	           com.lutris.appserver.server.sql.DBRowUpdateException, 
               com.lutris.dods.builder.generator.query.QueryException;

    /**
     * Deletes the current DataObject from the underlying data source.
     *
     * @param transaction the DBTransaction in which this operation is to be
     *        performed.
     *
     */
    public void delete( com.lutris.appserver.server.sql.DBTransaction transaction )

            throws java.sql.SQLException, 
	           com.lutris.appserver.server.sql.DatabaseManagerException,
                   com.lutris.dods.builder.generator.query.DataObjectException, 
		   com.lutris.dods.builder.generator.query.RefAssertionException,
                   com.lutris.appserver.server.sql.DBRowUpdateException, 
                   com.lutris.dods.builder.generator.query.QueryException;

}
