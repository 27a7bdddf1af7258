/*
 * Checked exception that holds an optional fault object of the same simple name from the
 * faults_xsd package, alongside the usual message and cause.
 */
package com.tibco.spotfire.ws.pub._2013._03.library_xsd;

public class LibraryServiceException extends Exception{
    
    private static final long serialVersionUID = 1580514485597L;
    
    /**
     * Stays null until setFaultMessage is called, since no constructor assigns it.
     */
    private com.tibco.spotfire.ws.pub._2013._03.faults_xsd.LibraryServiceException faultMessage;

    public LibraryServiceException() {
        // Without arguments, the message is the class's simple name.
        super("LibraryServiceException");
    }

    public LibraryServiceException(String s) {
       super(s);
    }

    public LibraryServiceException(String s, java.lang.Throwable ex) {
      super(s, ex);
    }

    public LibraryServiceException(Throwable cause) {
        super(cause);
    }

    public void setFaultMessage(com.tibco.spotfire.ws.pub._2013._03.faults_xsd.LibraryServiceException msg){
       faultMessage = msg;
    }
    
    public com.tibco.spotfire.ws.pub._2013._03.faults_xsd.LibraryServiceException getFaultMessage(){
       return faultMessage;
    }
}
