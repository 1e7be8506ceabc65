/*
 * Exercises the User-taking variants of the generic-store DOs and queries against a RecordingUser
 * that grants, refuses or fails each right by prefix and logs every right it is asked for. Each
 * test commits rows through Fixtures, refreshes the definition caches, calls a User variant, then
 * compares the recorded call list with the expected order of rights. A refused right is expected
 * to surface as AccessRightException and a failing user as AccessEvalException, which is wrapped
 * in DataObjectException when a query runs. Tests change the refused and failing fields partway
 * through, so the order of assertions matters.
 */
package org.veltaza.util.genericstore.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lutris.appserver.server.sql.Query;
import com.lutris.dods.builder.generator.query.DataObjectException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.veltaza.dods.access.AccessEvalException;
import org.veltaza.dods.access.AccessRightException;
import org.veltaza.dods.access.User;
import org.veltaza.util.genericstore.GenericStoreDO;

/** The User variants of the DOs and queries, with a User implemented as a caller would. */
public class AccessTest {

  /**
   * Allows everything but the calls that start with refused, throws on every call while failing,
   * and records each call as "&lt;right&gt; &lt;detail&gt;" in order.
   */
  static class RecordingUser implements User {
    /**
     * Tests compare the whole list, so an extra or reordered right check makes an assertion fail.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Matched with startsWith, so "Get" also refuses "GetAttr ..." calls, while null allows every
     * call.
     */
    String refused = null;
    /**
     * Checked before refused, so a failing user throws even for calls it would allow.
     */
    boolean failing = false;

    /**
     * The call is recorded before failing is checked, so a call that throws still appears in
     * calls.
     */
    private boolean answer(String call) throws AccessEvalException {
      calls.add(call);
      if (failing)
        throw new AccessEvalException("rules unavailable", new IllegalStateException(), this, call, null, null,
                                      null, null, null, null, null);
      return refused == null || !call.startsWith(refused);
    }

    /**
     * A null object is recorded as "null"; any other object is recorded by the string form of its
     * OID.
     */
    private static String id(GenericStoreDO dataObject) {
      return String.valueOf(dataObject == null ? null : dataObject.getOId());
    }

    /**
     * DOs are reduced to their OID, so a reference change prints as "oid>oid", while plain values
     * print as-is, e.g. "null>7" for an unset external id set to 7.
     */
    private static String value(Object value) {
      return value instanceof GenericStoreDO ? id((GenericStoreDO) value) : String.valueOf(value);
    }

    /**
     * Keeps the text after the last '.'; a name without a dot stays whole, because lastIndexOf
     * gives -1 and adding 1 gives 0.
     */
    private static String shortName(String name) {
      return name.substring(name.lastIndexOf('.') + 1);
    }

    public boolean hasQueryAccess(String doClassName) throws AccessEvalException {
      return answer("Query " + shortName(doClassName));
    }

    /**
     * Only the attribute and operator are recorded; the class name and the compared value are not
     * part of the entry.
     */
    public boolean hasQueryAttrAccess(String doClassName, String attrName, Object value, String operator)
        throws AccessEvalException {
      return answer("QueryAttr " + shortName(attrName) + " " + operator);
    }

    /**
     * The query is left unchanged and answer's result is ignored, so a refused "Restrict" has no
     * effect, while a failing user still throws.
     */
    public void restrictQuery(Query query) throws AccessEvalException {
      answer("Restrict");
    }

    public boolean hasQueryFindAccess(GenericStoreDO dataObject) throws AccessEvalException {
      return answer("Find " + id(dataObject));
    }

    public boolean hasDOCreateAccess(String doClassName) throws AccessEvalException {
      return answer("Create " + shortName(doClassName));
    }

    public boolean hasDOGetAccess(GenericStoreDO dataObject) throws AccessEvalException {
      return answer("Get " + id(dataObject));
    }

    public boolean hasDOCopyAccess(GenericStoreDO dataObject) throws AccessEvalException {
      return answer("Copy " + id(dataObject));
    }

    public boolean hasDODeleteAccess(GenericStoreDO dataObject) throws AccessEvalException {
      return answer("Delete " + id(dataObject));
    }

    public boolean hasDOGetAttrAccess(GenericStoreDO dataObject, String attrName, Object value)
        throws AccessEvalException {
      return answer("GetAttr " + shortName(attrName));
    }

    /**
     * Records both the old and the new value, so tests can see what the reference or value held
     * before the write.
     */
    public boolean hasDOSetAttrAccess(GenericStoreDO dataObject, String attrName, Object currentValue,
                                      Object newValue) throws AccessEvalException {
      return answer("SetAttr " + shortName(attrName) + " " + value(currentValue) + ">" + value(newValue));
    }
  }

  /**
   * The external id is set before addGenericObjectDO writes the row, so each object carries a
   * distinct number that tests use for ordering and for telling results apart.
   */
  private static GenericObjectDO object(TypeDefinitionDO type, int externalId) throws Exception {
    GenericObjectDO object = GenericObjectDO.createVirgin();
    object.setEXTERNALOID(BigDecimal.valueOf(externalId));
    type.addGenericObjectDO(object);
    return object;
  }

  /**
   * Keeps the array order; intValueExact throws if an id has a fraction or does not fit in an int.
   */
  private static List<Integer> externalIds(GenericObjectDO[] objects) throws Exception {
    List<Integer> ids = new ArrayList<>();
    for (GenericObjectDO object : objects)
      ids.add(object.getEXTERNALOID().intValueExact());
    return ids;
  }

  /**
   * A List rather than a Set, so both order and duplicates count in the comparison.
   */
  private static List<String> handles(GenericObjectDO[] objects) throws Exception {
    List<String> handles = new ArrayList<>();
    for (GenericObjectDO object : objects)
      handles.add(object.getHandle());
    return handles;
  }

  @Test
  public void objectsAreCreatedAndGotOnlyWithTheRight() throws Exception {
    TypeDefinitionDO type = Fixtures.type("get");
    GenericObjectDO stored = Fixtures.object(type);
    BigDecimal id = stored.getOId().toBigDecimal();
    // Without this refresh, the cached lookup of the new type would not find it.
    Fixtures.refreshCaches();
    RecordingUser user = new RecordingUser();

    assertNotNull(GenericObjectDO.createVirgin(user));
    assertEquals(stored.getHandle(), GenericObjectDO.createExisting(id, user).getHandle());
    assertEquals(stored.getHandle(), GenericObjectDO.createExisting(stored.getHandle(), user).getHandle());
    assertSame(TypeDefinitionDO.findCachedObjectByHandle(type.getHandle()),
               TypeDefinitionDO.findCachedObjectByHandle(type.getHandle(), user));
    assertTrue(GenericObjectDO.hasDOGetAccess(id, user));
    // The two createExisting calls, one by id and one by handle, both record "Get" with the same
    // OID; the cached type lookup records a Get on the type's handle.
    assertEquals(Arrays.asList("Create GenericObjectDO", "Get " + id, "Get " + id, "Get " + type.getHandle(),
                               "Get " + id), user.calls);

    // A handle that is not a number gives null and records nothing; an unknown id of -1 throws
    // before asking, so the count stays at 5.
    assertNull(GenericObjectDO.createExisting("12a", user));
    assertThrows(AccessEvalException.class, () -> GenericObjectDO.hasDOGetAccess(new BigDecimal(-1), user));
    assertEquals(5, user.calls.size());

    // With Get refused, hasDOGetAccess answers false, while createExisting and the cached lookup
    // throw instead.
    user.refused = "Get";
    assertFalse(GenericObjectDO.hasDOGetAccess(id, user));
    assertThrows(AccessRightException.class, () -> GenericObjectDO.createExisting(id, user));
    assertThrows(AccessRightException.class, () -> GenericObjectDO.createExisting(stored.getHandle(), user));
    assertThrows(AccessRightException.class,
                 () -> TypeDefinitionDO.findCachedObjectByHandle(type.getHandle(), user));
    user.refused = "Create";
    assertThrows(AccessRightException.class, () -> GenericObjectDO.createVirgin(user));
    // Failing takes priority over refused, so this throws AccessEvalException and not
    // AccessRightException.
    user.failing = true;
    assertThrows(AccessEvalException.class, () -> GenericObjectDO.createExisting(id, user));
  }

  @Test
  public void attributesAskTheAttributeRightThenTheValueRight() throws Exception {
    TypeDefinitionDO type = Fixtures.type("attr");
    GenericObjectDO stored = Fixtures.object(type);
    Fixtures.refreshCaches();
    // Read without a user, so this lookup records no calls.
    GenericObjectDO object = GenericObjectDO.createExisting(stored.getOId().toBigDecimal());
    RecordingUser user = new RecordingUser();

    assertEquals(type.getHandle(), object.getTYPEDEFINITIONOID(user).getHandle());
    object.setEXTERNALOID(new BigDecimal("7"), user);
    // Reading a reference asks the attribute right first and then the Get right on the referenced
    // type; the set shows null>7 because Fixtures.object sets no external id.
    assertEquals(Arrays.asList("GetAttr GenericObjectDO:TYPEDEFINITIONOID", "Get " + type.getHandle(),
                               "SetAttr GenericObjectDO:EXTERNALOID null>7"), user.calls);
    assertEquals(new BigDecimal("7"), object.getEXTERNALOID());

    // "Get" also matches the first check, "GetAttr ...", so the read is refused before the
    // referenced type is loaded.
    user.refused = "Get";
    assertThrows(AccessRightException.class, () -> object.getTYPEDEFINITIONOID(user));
    user.refused = "SetAttr";
    assertThrows(AccessRightException.class, () -> object.setEXTERNALOID(new BigDecimal("8"), user));
    // A refused or failing set must leave the earlier value of 7 in place.
    assertEquals(new BigDecimal("7"), object.getEXTERNALOID());
    user.refused = null;
    user.failing = true;
    assertThrows(AccessEvalException.class, () -> object.setEXTERNALOID(new BigDecimal("8"), user));
    assertEquals(new BigDecimal("7"), object.getEXTERNALOID());
  }

  @Test
  public void attributesOfAnUnloadedObjectAreLoadedBeforeTheRightIsAsked() throws Exception {
    RecordingUser user = new RecordingUser();
    // A new object gives null for a user read of a field that was never set.
    assertNull(TypeDefinitionDO.createVirgin(user).getKEYVALUE(user));

    GenericObjectDO object = Fixtures.object(Fixtures.type("load"));
    AttributeDefinitionDO definition = Fixtures.attribute("load", "S", null);
    Fixtures.refreshCaches();
    AttributeStringValueDO text = AttributeStringValueDO.createVirgin();
    text.setATTRIBUTEDEFINITIONOID(definition);
    text.setSTRINGVALUE("stored");
    object.addAttributeStringValueDO(text);
    AttributeStringValueDO read = AttributeStringValueDO.createExisting(text.getHandle());
    // The fresh instance is created from its handle and reloaded, so the read below must see the
    // stored value after loading.
    read.reload();
    assertEquals("stored", read.getSTRINGVALUE(user));
  }

  @Test
  public void aQueryIsRefusedBeforeAnythingIsBuilt() throws Exception {
    RecordingUser user = new RecordingUser();
    user.refused = "Query";
    // Construction asks the Query right first, so a refusal leaves exactly one recorded call.
    assertThrows(AccessRightException.class, () -> new GenericObjectQuery(user));
    assertEquals(Arrays.asList("Query GenericObjectDO"), user.calls);
    user.failing = true;
    assertThrows(AccessEvalException.class, () -> new GenericObjectQuery(user));
  }

  @Test
  public void restrictQueryNarrowsTheSqlBeforeItRuns() throws Exception {
    TypeDefinitionDO type = Fixtures.type("restrict");
    GenericObjectDO shown = object(type, 1);
    GenericObjectDO hidden = object(type, 2);
    Fixtures.refreshCaches();
    // Excludes the hidden row in the SQL itself, so its Find right is never asked.
    RecordingUser user = new RecordingUser() {
      @Override
      public void restrictQuery(Query query) throws AccessEvalException {
        super.restrictQuery(query);
        ((GenericObjectQuery) query).getQueryBuilder()
            .addWhere(GenericObjectDO.PrimaryKey, hidden.getOId().toBigDecimal(), "!=");
      }
    };

    GenericObjectQuery query = new GenericObjectQuery(user);
    query.setQueryTYPEDEFINITIONOID(type, user);
    assertEquals(Arrays.asList(1), externalIds(query.getDOArray()));
    // The order expected is: query right, condition right, restriction, then one Find per row
    // returned.
    assertEquals(Arrays.asList("Query GenericObjectDO", "QueryAttr GenericObjectDO:TYPEDEFINITIONOID =",
                               "Restrict", "Find " + shown.getOId()), user.calls);

    GenericObjectQuery failing = new GenericObjectQuery(user);
    failing.setQueryTYPEDEFINITIONOID(type, user);
    // Set after the query is built, so the failure comes while getDOArray runs and arrives wrapped
    // in DataObjectException.
    user.failing = true;
    DataObjectException e = assertThrows(DataObjectException.class, failing::getDOArray);
    assertTrue(e.getCause() instanceof AccessEvalException);
  }

  @Test
  public void rowsTheUserMayNotFindAreLeftOutAndNotSkipped() throws Exception {
    TypeDefinitionDO type = Fixtures.type("find");
    GenericObjectDO hidden = object(type, 1);
    object(type, 2);
    object(type, 3);
    Fixtures.refreshCaches();
    RecordingUser user = new RecordingUser();
    // The hidden row has the lowest external id, so it would come first in ascending order.
    user.refused = "Find " + hidden.getOId();

    for (boolean unique : new boolean[] {false, true}) {
      for (int skip = 0; skip < 2; skip++) {
        GenericObjectQuery query = new GenericObjectQuery(user);
        query.setQueryTYPEDEFINITIONOID(type, user);
        query.addOrderByEXTERNALOID(true);
        query.setUnique(unique);
        query.setReadSkip(skip);
        // Skip counts only rows the user may find: skip 1 drops id 2 and gives [3], whereas
        // skipping before the filter would drop the hidden row and give [2, 3].
        assertEquals("unique " + unique + ", skip " + skip, skip == 0 ? Arrays.asList(2, 3) : Arrays.asList(3),
                     externalIds(query.getDOArray()));
      }
    }
  }

  @Test
  public void conditionsAreCheckedForTheirAttributeAndOperator() throws Exception {
    EnumTypeDefinitionDO type = Fixtures.enumType("cond");
    // Fixtures gives all four names the same value, so this name also matches the long name and
    // the XML name.
    String name = type.getKEYVALUE();
    RecordingUser user = new RecordingUser();

    EnumTypeDefinitionQuery query = new EnumTypeDefinitionQuery(user);
    query.setQueryKEYVALUE(name, user);
    // A user match with "*" is recorded with the operator %x%, while a DB match without a wildcard
    // is recorded as "=".
    query.setUserMatchSHORTNAME("cond*", user);
    query.setDBMatchLONGNAME(name, user);
    user.refused = "QueryAttr";
    // The refused call is still recorded; the single result found below shows that the refused
    // XMLNAME condition "other" was not added to the query.
    assertThrows(AccessRightException.class, () -> query.setQueryXMLNAME("other", user));
    user.refused = null;
    assertEquals(Arrays.asList("Query EnumTypeDefinitionDO", "QueryAttr EnumTypeDefinitionDO:KEYVALUE =",
                               "QueryAttr EnumTypeDefinitionDO:SHORTNAME %x%",
                               "QueryAttr EnumTypeDefinitionDO:LONGNAME =",
                               "QueryAttr EnumTypeDefinitionDO:XMLNAME ="), user.calls);
    EnumTypeDefinitionDO[] found = query.getDOArray();
    assertEquals(1, found.length);
    assertEquals(type.getHandle(), found[0].getHandle());
  }

  @Test
  public void setDBMatchIsCheckedWithTheOperatorOfTheMatch() throws Exception {
    RecordingUser user = new RecordingUser();
    EnumTypeDefinitionQuery query = new EnumTypeDefinitionQuery(user);
    query.setDBMatchXMLNAME("plain", user);
    // The operator follows the value: "plain" gives "=", "wild%" gives %x%, and once the appended
    // wildcard is switched on, "appended" gives %x% too.
    query.setDBMatchXMLNAME("wild%", user);
    query.setUserStringAppendWildcard(true);
    query.setDBMatchXMLNAME("appended", user);
    assertEquals(Arrays.asList("Query EnumTypeDefinitionDO", "QueryAttr EnumTypeDefinitionDO:XMLNAME =",
                               "QueryAttr EnumTypeDefinitionDO:XMLNAME %x%",
                               "QueryAttr EnumTypeDefinitionDO:XMLNAME %x%"), user.calls);
  }

  @Test
  public void copiesAndRelationsNeedTheirRights() throws Exception {
    TypeDefinitionDO type = Fixtures.type("rel");
    GenericObjectDO stored = object(type, 5);
    Fixtures.refreshCaches();
    RecordingUser user = new RecordingUser();

    // The copy keeps external id 5 and already refers to the type, so adding it records a SetAttr
    // whose old and new reference are the same OID.
    GenericObjectDO copy = GenericObjectDO.createCopy(stored, user);
    assertEquals(new BigDecimal("5"), copy.getEXTERNALOID());
    type.addGenericObjectDO(copy, user);
    assertEquals(Arrays.asList(5, 5), externalIds(type.getGenericObjectDOArray(user)));
    type.removeGenericObjectDO(stored, user);
    assertEquals(Arrays.asList(copy.getHandle()), handles(type.getGenericObjectDOArray()));
    assertEquals("Copy " + stored.getOId(), user.calls.get(0));
    assertEquals("SetAttr GenericObjectDO:TYPEDEFINITIONOID " + type.getOId() + ">" + type.getOId(),
                 user.calls.get(1));
    // Delete is the last right asked by removeGenericObjectDO.
    assertEquals("Delete " + stored.getOId(), user.calls.get(user.calls.size() - 1));

    GenericObjectDO virgin = GenericObjectDO.createVirgin();
    user.refused = "Copy";
    assertThrows(AccessRightException.class, () -> GenericObjectDO.createCopy(copy, user));
    user.refused = "SetAttr";
    assertThrows(AccessRightException.class, () -> type.addGenericObjectDO(virgin, user));
    // A refused SetAttr leaves the virgin object unwritten.
    assertFalse(virgin.isPersistent());
    user.refused = "Delete";
    assertThrows(AccessRightException.class, () -> type.removeGenericObjectDO(copy, user));
    user.refused = "Find";
    // A refused Find empties only the user's view; the array read without a user still holds the
    // copy.
    assertEquals(0, type.getGenericObjectDOArray(user).length);
    assertEquals(Arrays.asList(copy.getHandle()), handles(type.getGenericObjectDOArray()));
  }
}
