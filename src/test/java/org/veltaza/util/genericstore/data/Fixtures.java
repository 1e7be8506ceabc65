package org.veltaza.util.genericstore.data;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds committed definitions and objects on the default database for the tests. Every name is
 * made unique, so tests in one JVM do not see each other's rows through name searches.
 */
final class Fixtures {

  /**
   * Atomic so that tests running in parallel in one JVM still get distinct numbers.
   */
  private static final AtomicInteger counter = new AtomicInteger();

  private Fixtures() {
  }

  /** A short name unique in this JVM, starting with prefix (at most 12 characters in all). */
  static String name(String prefix) {
    // Uniqueness holds only within one JVM, e.g. "get" gives "get1", then "get2" on the next call.
    return prefix + counter.incrementAndGet();
  }

  static TypeDefinitionDO type(String prefix) throws Exception {
    String name = name(prefix);
    TypeDefinitionDO type = TypeDefinitionDO.createVirgin();
    type.setKEYVALUE(name);
    type.setSHORTNAME(name);
    type.setLONGNAME(name);
    type.setXMLNAME(name);
    type.commit();
    return type;
  }

  static EnumTypeDefinitionDO enumType(String prefix) throws Exception {
    String name = name(prefix);
    EnumTypeDefinitionDO type = EnumTypeDefinitionDO.createVirgin();
    type.setKEYVALUE(name);
    type.setSHORTNAME(name);
    type.setLONGNAME(name);
    type.setXMLNAME(name);
    type.commit();
    return type;
  }

  /** A value added to type through addEnumValueDefinitionDO, which writes it. */
  static EnumValueDefinitionDO enumValue(EnumTypeDefinitionDO type, String prefix) throws Exception {
    String name = name(prefix);
    EnumValueDefinitionDO value = EnumValueDefinitionDO.createVirgin();
    value.setKEYVALUE(name);
    value.setSHORTNAME(name);
    value.setLONGNAME(name);
    value.setXMLNAME(name);
    // No commit is needed, because the add writes the value.
    type.addEnumValueDefinitionDO(value);
    return value;
  }

  static AttributeDefinitionDO attribute(String prefix, String kind, EnumTypeDefinitionDO enumType)
      throws Exception {
    String name = name(prefix);
    AttributeDefinitionDO definition = AttributeDefinitionDO.createVirgin();
    definition.setKEYVALUE(name);
    definition.setSHORTNAME(name);
    definition.setLONGNAME(name);
    definition.setXMLNAME(name);
    definition.setATTRTYPE(kind);
    // A null enumType is accepted, for attributes that are not enumerations.
    definition.setENUMTYPEDEFINITIONOID(enumType);
    definition.commit();
    return definition;
  }

  /** An object added to type through addGenericObjectDO, which writes it. */
  static GenericObjectDO object(TypeDefinitionDO type) throws Exception {
    GenericObjectDO object = GenericObjectDO.createVirgin();
    type.addGenericObjectDO(object);
    return object;
  }

  /** Lets the definition classes' caches see the rows committed since they were loaded. */
  static void refreshCaches() throws Exception {
    // Call after committing fixtures and before any cache lookup.
    TypeDefinitionDO.refreshCache();
    EnumTypeDefinitionDO.refreshCache();
    EnumValueDefinitionDO.refreshCache();
    StateTransitionDO.refreshCache();
    AttributeDefinitionDO.refreshCache();
  }
}
