package com.dallaro.createyouth.user.entity;

/**
 * Reads cas_regionData.xml (areas of users and companies), laid out like the other region files.
 */
public class CasXmlParserHandler extends XmlParserHandler {
}
