// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.dods.builder.generator.query;

/**
 * A table, named for queries.
 */
public class RDBTable {

  private final String name;

  public RDBTable(String tableName) {
    name = tableName;
  }

  public String getName() {
    return name;
  }
}
