// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.appserver.server.sql;

/**
 * Hands out queries and transactions for one database.
 */
public interface DatabaseManager {

  DBQuery createQuery() throws DatabaseManagerException;

  DBTransaction createTransaction() throws DatabaseManagerException;
}
