package obtenix.app.com.livecencius.model;

import obtenix.app.com.livecencius.LookupItem;

/** An entry of a water-body list of the fishery screen (type, nature, location or ownership). */
public class PoultryRecord extends LookupItem {
}
