/*
 * Exercises the search jobs of the Query classes. It covers value conditions with exact, contains,
 * pattern and comparison operators, grouping with parentheses and or, user and database match
 * strings, ordering, skip and limit paging, counting and step-wise reading, and lookups by id or
 * handle together with their failures. Value tests build their own object with objectWith and
 * mostly scope queries to it with valuesOf, so only their own texts can match. Definition tests
 * give each batch of enum types a new prefix, usually narrow the query to it with typesOf, and
 * strip it with suffixes. Results are compared as sets where order is not being checked and as
 * lists where it is.
 */
package org.veltaza.util.genericstore.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * The search jobs of the Query classes, through AttributeStringValueQuery (an attribute value kind,
 * read from the database) and EnumTypeDefinitionQuery (a definition class, answered from the
 * class-wide cache unless a setting forces a database read).
 */
public class QueriesTest {

  /** A new object holding one string value per text. */
  private static GenericObjectDO objectWith(String... texts) throws Exception {
    // A new type and definition per call, so a second call's values share nothing with the first.
    GenericObjectDO object = Fixtures.object(Fixtures.type("qtype"));
    AttributeDefinitionDO definition = Fixtures.attribute("qtext", "S", null);
    Fixtures.refreshCaches();
    for (String text : texts) {
      AttributeStringValueDO value = AttributeStringValueDO.createVirgin();
      value.setATTRIBUTEDEFINITIONOID(definition);
      value.setSTRINGVALUE(text);
      // The add method stores each value with this object as its owner.
      object.addAttributeStringValueDO(value);
    }
    return object;
  }

  private static AttributeStringValueQuery valuesOf(GenericObjectDO object) throws Exception {
    AttributeStringValueQuery query = new AttributeStringValueQuery();
    // Every query made here starts restricted to this object, and further conditions are added to
    // that restriction.
    query.setQueryGENERICOBJECTOID(object);
    return query;
  }

  private static List<String> texts(AttributeStringValueQuery query) throws Exception {
    List<String> texts = new ArrayList<>();
    for (AttributeStringValueDO value : query.getDOArray()) {
      texts.add(value.getSTRINGVALUE());
    }
    return texts;
  }

  /** A prefix ending in "_" that no other long name contains. */
  private static String prefix() {
    return Fixtures.name("qp") + "_";
  }

  /** Commits enum types with the long names prefix + suffix, then refreshes their cache. */
  private static void enumTypes(String prefix, String... suffixes) throws Exception {
    for (String suffix : suffixes) {
      String name = Fixtures.name("qe");
      EnumTypeDefinitionDO type = EnumTypeDefinitionDO.createVirgin();
      // Key, short and XML names are each unique; only the long name carries prefix plus suffix,
      // the field the tests search.
      type.setKEYVALUE(name);
      type.setSHORTNAME(name);
      type.setLONGNAME(prefix + suffix);
      type.setXMLNAME(name);
      type.commit();
    }
    // Refreshed after the commits, so queries answered from the cache see the new types.
    EnumTypeDefinitionDO.refreshCache();
  }

  /** Enum types whose long name contains prefix. */
  private static EnumTypeDefinitionQuery typesOf(String prefix) throws Exception {
    EnumTypeDefinitionQuery query = new EnumTypeDefinitionQuery();
    // false selects containment rather than equality; the test with "an" shows true gives an exact
    // match.
    query.setQueryLONGNAME(prefix, false);
    return query;
  }

  /** The long names found, without the prefix. */
  private static List<String> suffixes(EnumTypeDefinitionQuery query, String prefix)
      throws Exception {
    List<String> suffixes = new ArrayList<>();
    for (EnumTypeDefinitionDO type : query.getDOArray()) {
      // Cuts the first prefix.length() characters, which relies on every name found starting with
      // the prefix.
      suffixes.add(type.getLONGNAME().substring(prefix.length()));
    }
    return suffixes;
  }

  private static Set<String> set(String... texts) {
    return new HashSet<>(Arrays.asList(texts));
  }

  private static Set<String> set(List<String> texts) {
    return new HashSet<>(texts);
  }

  @Test
  public void valueConditionsSelectTheMatchingRows() throws Exception {
    GenericObjectDO object = objectWith("apple", "banana", "cherry", "date", "elder");
    // Outside the object: only the parentheses below keep it out.
    objectWith("elder");

    AttributeStringValueQuery query = valuesOf(object);
    // The single-argument form matches exactly.
    query.setQuerySTRINGVALUE("banana");
    assertEquals(set("banana"), set(texts(query)));
    query = valuesOf(object);
    // With true, "an" must equal a whole text and matches none; with false it is contained only in
    // banana.
    query.setQuerySTRINGVALUE("an", true);
    assertEquals(set(), set(texts(query)));
    query = valuesOf(object);
    query.setQuerySTRINGVALUE("an", false);
    assertEquals(set("banana"), set(texts(query)));
    query = valuesOf(object);
    query.setQuerySTRINGVALUE("cherry", "=");
    assertEquals(set("cherry"), set(texts(query)));
    query = valuesOf(object);
    // The value is put where x stands, so "%x%" with err becomes %err% and matches only cherry.
    query.setQuerySTRINGVALUE("err", "%x%");
    assertEquals(set("cherry"), set(texts(query)));

    query = valuesOf(object);
    // Texts are compared in order: above cherry gives date and elder, up to banana gives apple and
    // banana.
    query.setQuerySTRINGVALUE("cherry", ">");
    assertEquals(set("date", "elder"), set(texts(query)));
    query = valuesOf(object);
    query.setQuerySTRINGVALUE("banana", "<=");
    assertEquals(set("apple", "banana"), set(texts(query)));
    query = valuesOf(object);
    // Conditions combine with and: at least b and below d leaves banana and cherry, and not banana
    // removes banana.
    query.setQuerySTRINGVALUE("b", ">=");
    query.setQuerySTRINGVALUE("d", "<");
    query.setQuerySTRINGVALUE("banana", "!=");
    assertEquals(set("cherry"), set(texts(query)));

    // The object condition from valuesOf is joined by and, giving object AND (apple OR elder).
    // Without the parentheses the or would split it into (object AND apple) OR elder and bring in
    // the other object's elder.
    query = valuesOf(object);
    query.openParen();
    query.setQuerySTRINGVALUE("apple");
    query.or();
    query.setQuerySTRINGVALUE("elder");
    query.closeParen();
    // Sorted because the query sets no order.
    assertEquals(Arrays.asList("apple", "elder"), sorted(texts(query)));
  }

  private static List<String> sorted(List<String> texts) {
    // A null comparator sorts in natural order, in place, and the same list is returned.
    texts.sort(null);
    return texts;
  }

  @Test
  public void definitionConditionsSelectTheMatchingRows() throws Exception {
    String p = prefix();
    enumTypes(p, "apple", "banana", "cherry");
    // Outside the prefix: only the parentheses below keep it out.
    enumTypes(prefix(), "cherry");

    EnumTypeDefinitionQuery query = typesOf(p);
    // Exact match on the full long name.
    query.setQueryLONGNAME(p + "banana");
    assertEquals(set("banana"), set(suffixes(query, p)));
    query = typesOf(p);
    // p plus ban is not a whole long name, so the exact match finds nothing.
    query.setQueryLONGNAME(p + "ban", true);
    assertEquals(set(), set(suffixes(query, p)));
    query = typesOf(p);
    // Only this prefix's cherry contains err; the other batch's cherry fails typesOf's prefix
    // condition.
    query.setQueryLONGNAME("err", "%x%");
    assertEquals(set("cherry"), set(suffixes(query, p)));

    query = typesOf(p);
    // p plus banana sorts above p plus b because it starts with it and is longer; p plus apple
    // sorts below, and p plus cherry fails the strict less-than.
    query.setQueryLONGNAME(p + "b", ">");
    query.setQueryLONGNAME(p + "cherry", "<");
    assertEquals(set("banana"), set(suffixes(query, p)));

    query = typesOf(p);
    query.openParen();
    query.setQueryLONGNAME(p + "apple");
    query.or();
    // Containment of cherry matches both batches, so the parentheses keep typesOf's prefix
    // condition over the whole or and leave only this batch's cherry.
    query.setQueryLONGNAME("cherry", false);
    query.closeParen();
    assertEquals(Arrays.asList("apple", "cherry"), sorted(suffixes(query, p)));
  }

  @Test
  public void userSearchStringsMatchWildcardsEscapesAndPlainValues() throws Exception {
    GenericObjectDO object = objectWith("cat", "cut", "coat", "c*t", "c_t");

    AttributeStringValueQuery query = valuesOf(object);
    // In a user match ? stands for one character: cat, cut, c*t and c_t match, but not the
    // four-letter coat.
    query.setUserMatchSTRINGVALUE("c?t");
    assertEquals(set("cat", "cut", "c*t", "c_t"), set(texts(query)));
    query = valuesOf(object);
    // * stands for any run of characters.
    query.setUserMatchSTRINGVALUE("co*");
    assertEquals(set("coat"), set(texts(query)));
    query = valuesOf(object);
    // The section sign before * makes the star literal, so only c*t matches.
    query.setUserMatchSTRINGVALUE("c\u00a7*t");
    assertEquals(set("c*t"), set(texts(query)));
    query = valuesOf(object);
    // An underscore is literal in a user match, so only c_t matches, unlike the database pattern
    // below.
    query.setUserMatchSTRINGVALUE("c_t");
    assertEquals(set("c_t"), set(texts(query)));
    query = valuesOf(object);
    query.setUserMatchSTRINGVALUE("cut");
    assertEquals(set("cut"), set(texts(query)));

    query = valuesOf(object);
    // setDBMatch takes the pattern as the database sees it: % matches any run, so all five texts
    // match.
    query.setDBMatchSTRINGVALUE("c%t");
    assertEquals(set("cat", "cut", "coat", "c*t", "c_t"), set(texts(query)));
    query = valuesOf(object);
    // Here _ matches exactly one character: the four three-letter texts match and coat does not.
    query.setDBMatchSTRINGVALUE("c_t");
    assertEquals(set("cat", "cut", "c*t", "c_t"), set(texts(query)));
    query = valuesOf(object);
    // Without wildcards the database match behaves as equality.
    query.setDBMatchSTRINGVALUE("cat");
    assertEquals(set("cat"), set(texts(query)));
  }

  @Test
  public void definitionUserSearchStringsMatchWildcardsEscapesAndPlainValues() throws Exception {
    String p = prefix();
    enumTypes(p, "cat", "cut", "coat", "c*t");

    // No typesOf here: the prefix is part of the match string, and its trailing underscore stays
    // literal, as with c_t above.
    EnumTypeDefinitionQuery query = new EnumTypeDefinitionQuery();
    query.setUserMatchLONGNAME(p + "c?t");
    assertEquals(set("cat", "cut", "c*t"), set(suffixes(query, p)));
    query = new EnumTypeDefinitionQuery();
    query.setUserMatchLONGNAME(p + "co*");
    assertEquals(set("coat"), set(suffixes(query, p)));
    query = new EnumTypeDefinitionQuery();
    query.setUserMatchLONGNAME(p + "c\u00a7*t");
    assertEquals(set("c*t"), set(suffixes(query, p)));
    query = new EnumTypeDefinitionQuery();
    query.setUserMatchLONGNAME(p + "cut");
    assertEquals(set("cut"), set(suffixes(query, p)));

    query = new EnumTypeDefinitionQuery();
    // The prefix is passed through convertUserSearchValue, and the raw c% is appended after it so
    // that its % remains a wildcard; every name beginning with p plus c matches.
    query.setDBMatchLONGNAME(query.convertUserSearchValue(p) + "c%");
    assertEquals(set("cat", "cut", "coat", "c*t"), set(suffixes(query, p)));
    query = new EnumTypeDefinitionQuery();
    // The raw p contains _, which matches any single character, including _ itself, so the row
    // still matches.
    query.setDBMatchLONGNAME(p + "coat");
    assertEquals(set("coat"), set(suffixes(query, p)));
  }

  @Test
  public void ordersAscendingAndDescending() throws Exception {
    GenericObjectDO object = objectWith("b", "c", "a");
    AttributeStringValueQuery values = valuesOf(object);
    // true orders ascending and false descending.
    values.addOrderBySTRINGVALUE(true);
    assertEquals(Arrays.asList("a", "b", "c"), texts(values));
    values = valuesOf(object);
    values.addOrderBySTRINGVALUE(false);
    assertEquals(Arrays.asList("c", "b", "a"), texts(values));

    String p = prefix();
    enumTypes(p, "b", "c", "a");
    EnumTypeDefinitionQuery types = typesOf(p);
    types.addOrderByLONGNAME(true);
    assertEquals(Arrays.asList("a", "b", "c"), suffixes(types, p));
    types = typesOf(p);
    types.addOrderByLONGNAME(false);
    assertEquals(Arrays.asList("c", "b", "a"), suffixes(types, p));
    types = typesOf(p);
    // The form without an argument orders ascending.
    types.addOrderByLONGNAME();
    assertEquals(Arrays.asList("a", "b", "c"), suffixes(types, p));
  }

  @Test
  public void pagesSkipRowsAndReportTheLimit() throws Exception {
    GenericObjectDO object = objectWith("a", "b", "c", "d", "e");
    AttributeStringValueQuery values = valuesOf(object);
    values.addOrderBySTRINGVALUE(true);
    // Of a to e, skipping two and reading two gives c and d; e is still left, so the limit counts
    // as exceeded.
    values.setReadSkip(2);
    values.setDatabaseLimit(2);
    assertEquals(Arrays.asList("c", "d"), texts(values));
    assertTrue(values.getDatabaseLimitExceeded());

    values = valuesOf(object);
    values.addOrderBySTRINGVALUE(true);
    // Skipping three leaves d and e, exactly the limit with nothing beyond, so it is not exceeded.
    values.setReadSkip(3);
    values.setDatabaseLimit(2);
    assertEquals(Arrays.asList("d", "e"), texts(values));
    assertFalse(values.getDatabaseLimitExceeded());

    values = valuesOf(object);
    values.addOrderBySTRINGVALUE(true);
    // The five texts are distinct, so setUnique leaves the page and the flag as before.
    values.setUnique(true);
    values.setReadSkip(2);
    values.setDatabaseLimit(2);
    assertEquals(Arrays.asList("c", "d"), texts(values));
    assertTrue(values.getDatabaseLimitExceeded());

    String p = prefix();
    enumTypes(p, "a", "b", "c", "d", "e");
    EnumTypeDefinitionQuery types = typesOf(p);
    types.addOrderByLONGNAME(true);
    types.setReadSkip(2);
    types.setDatabaseLimit(2);
    assertEquals(Arrays.asList("c", "d"), suffixes(types, p));
    assertTrue(types.getDatabaseLimitExceeded());
    // No order and no limit: skipping three of five rows leaves two, and which two is not checked.
    types = typesOf(p);
    types.setReadSkip(3);
    assertEquals(2, types.getDOArray().length);
  }

  @Test
  public void aQueryResetAfterALimitedRunReadsEveryRow() throws Exception {
    GenericObjectDO object = objectWith("a", "b", "c");
    AttributeStringValueQuery values = valuesOf(object);
    values.setDatabaseLimit(1);
    assertEquals(1, values.getDOArray().length);
    // reset clears the object condition, so it is set again; the limit of 0 is set explicitly, and
    // with it every row is read and the flag stays false.
    values.reset();
    values.setQueryGENERICOBJECTOID(object);
    values.setDatabaseLimit(0);
    assertEquals(3, values.getDOArray().length);
    assertFalse(values.getDatabaseLimitExceeded());
  }

  @Test
  public void countsAndNextDOCoverEveryMatch() throws Exception {
    GenericObjectDO object = objectWith("a", "b", "c");
    assertEquals(3, valuesOf(object).getCount());
    assertEquals(3, valuesOf(object).selectCount());
    AttributeStringValueQuery values = valuesOf(object);
    values.setDatabaseLimit(2);
    // getCount honours the limit, giving 2 of 3 matches.
    assertEquals(2, values.getCount());

    values = valuesOf(object);
    values.addOrderBySTRINGVALUE(true);
    // getNextDO returns rows one at a time in query order and null after the last.
    assertEquals("a", values.getNextDO().getSTRINGVALUE());
    assertEquals("b", values.getNextDO().getSTRINGVALUE());
    assertEquals("c", values.getNextDO().getSTRINGVALUE());
    assertNull(values.getNextDO());

    String p = prefix();
    enumTypes(p, "a", "b", "c");
    assertEquals(3, typesOf(p).getCount());
    EnumTypeDefinitionQuery types = typesOf(p);
    Set<String> read = new HashSet<>();
    // Reads until getNextDO gives null; the full long names are compared as a set.
    for (EnumTypeDefinitionDO type = types.getNextDO(); type != null; type = types.getNextDO()) {
      read.add(type.getLONGNAME());
    }
    assertEquals(set(p + "a", p + "b", p + "c"), read);
  }

  @Test
  public void lookupsByIdAndHandleFindOneRow() throws Exception {
    AttributeStringValueQuery byText = valuesOf(objectWith("a", "b"));
    byText.setQuerySTRINGVALUE("a");
    AttributeStringValueDO a = byText.getNextDO();

    AttributeStringValueQuery values = new AttributeStringValueQuery();
    // a's id and its handle each find exactly one row, so requireUniqueInstance passes.
    values.setQueryOId(a.getOId());
    values.requireUniqueInstance();
    assertEquals(Arrays.asList("a"), texts(values));
    values = new AttributeStringValueQuery();
    values.setQueryHandle(a.getHandle());
    values.requireUniqueInstance();
    assertEquals(Arrays.asList("a"), texts(values));

    String p = prefix();
    enumTypes(p, "x", "y");
    EnumTypeDefinitionQuery byName = new EnumTypeDefinitionQuery();
    // Exact long name, so x is the only row found.
    byName.setQueryLONGNAME(p + "x");
    EnumTypeDefinitionDO x = byName.getNextDO();

    EnumTypeDefinitionQuery types = new EnumTypeDefinitionQuery();
    types.setQueryOId(x.getOId());
    types.requireUniqueInstance();
    assertEquals(Arrays.asList("x"), suffixes(types, p));
    types = new EnumTypeDefinitionQuery();
    types.setQueryHandle(x.getHandle());
    types.requireUniqueInstance();
    assertEquals(Arrays.asList("x"), suffixes(types, p));
  }

  @Test
  public void lookupsRejectBadHandlesAndSeveralMatches() throws Exception {
    try {
      // A handle that is not a number throws ObjectIdException as soon as it is set, before the
      // query runs.
      new AttributeStringValueQuery().setQueryHandle("no number");
      fail();
    } catch (ObjectIdException expected) {
    }
    try {
      new EnumTypeDefinitionQuery().setQueryHandle("no number");
      fail();
    } catch (ObjectIdException expected) {
    }

    // Two values with the same text are two rows, so requireUniqueInstance makes getDOArray throw
    // NonUniqueQueryException.
    AttributeStringValueQuery values = valuesOf(objectWith("b", "b"));
    values.requireUniqueInstance();
    try {
      values.getDOArray();
      fail();
    } catch (NonUniqueQueryException expected) {
    }

    String p = prefix();
    enumTypes(p, "x", "y");
    // Both x and y contain p, so the unique lookup fails in the same way.
    EnumTypeDefinitionQuery types = typesOf(p);
    types.requireUniqueInstance();
    try {
      types.getDOArray();
      fail();
    } catch (NonUniqueQueryException expected) {
    }
  }
}
