package com.tibco.spotfire.ws.pub._2013._03.faults_xsd;

/**
 * The detail of a LibraryService SOAP fault, which the web service client's exception of the
 * same simple name (library_xsd) carries.
 */
public class LibraryServiceException implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;
}
