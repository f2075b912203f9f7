/*
 * Builds a two-level industry list from SAX parse events. Each superIndustry element becomes a
 * SuperIndustryModel with an empty child list, and each subIndustry element becomes a
 * SubIndustryModel that is appended to the current parent when it closes. startElement and
 * endElement share the current parent and child through fields, so a subIndustry must sit inside a
 * superIndustry to land under the right parent. A parent joins the result list only at its end
 * tag.
 */
package com.dallaro.createyouth.user.entity;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class IndustryXmlParserHandler extends DefaultHandler {
    private List<SuperIndustryModel> superModels = new ArrayList<SuperIndustryModel>();
    private SuperIndustryModel superModel = new SuperIndustryModel();
    private SubIndustryModel subModel = new SubIndustryModel();

    /**
     * Returns the live result list, not a copy, and the list is complete only after parsing ends.
     */
    public List<SuperIndustryModel> getDataList() {
        return superModels;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        if (qName.equals("superIndustry")) {
            superModel = new SuperIndustryModel();
            // Attributes are read by position, so the id must be the first attribute and the name
            // the second.
            superModel.setId(attributes.getValue(0));
            superModel.setName(attributes.getValue(1));
            superModel.setSubModelList(new ArrayList<SubIndustryModel>());
        } else if (qName.equals("subIndustry")) {
            subModel = new SubIndustryModel();
            subModel.setName(attributes.getValue(1));
            subModel.setId(attributes.getValue(0));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        if (qName.equals("subIndustry")) {
            superModel.getSubModelList().add(subModel);
        } else if (qName.equals("superIndustry")) {
            superModels.add(superModel);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        super.characters(ch, start, length);
    }

}
