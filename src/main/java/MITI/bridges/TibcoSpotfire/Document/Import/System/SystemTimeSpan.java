/*
 * Reads a serialized time span's _ticks count after the base fields, and prints it as
 * days.hours:minutes:seconds.milliseconds.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.System;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

import java.time.Duration;

public class SystemTimeSpan extends SystemObject
{
	private long ticks;
	
	@Override
    public void parse (MIRDOMElement element, DOMUtil domutil)
	{
		super.parse (element, domutil);
		this.ticks	= domutil.getFieldLongValue (element, "_ticks");
    }

	@Override
	public String toString()
	{
		// Dividing by 10000 gives milliseconds; e.g. 900150000 ticks become 90015 ms, 90 s,
		// printed 0.0:01:30.015.
		long ms			= ticks / 10000;
		long seconds 	= Duration.ofMillis (ms).getSeconds();
		int s 			= (int) (seconds % 60);
		int m 			= (int) ((seconds / 60) % 60);
		int h 			= (int) ((seconds / (60 * 60)) % 24);
		int d 			= (int) (seconds / (60 * 60 * 24));
	    
		return String.format ("%d.%d:%02d:%02d.%03d", d, h, m, s, ms % 1000);
	}
}
