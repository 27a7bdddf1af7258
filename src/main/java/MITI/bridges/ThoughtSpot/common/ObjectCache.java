package MITI.bridges.ThoughtSpot.common;

import MITI.MIRException;
import MITI.bridges.ThoughtSpot.common.Objects.AnswerBook;
import MITI.bridges.ThoughtSpot.common.Objects.BaseObject;
import MITI.bridges.ThoughtSpot.common.Objects.Group;
import MITI.bridges.ThoughtSpot.common.Objects.LogicalTable;
import MITI.bridges.ThoughtSpot.common.Objects.Tag;
import MITI.bridges.ThoughtSpot.common.Objects.User;

import java.util.HashMap;
import java.util.Map;

/**
 * The objects read from the server by id: each is read once, with its details, and the objects
 * it depends on are read with it.
 */
public class ObjectCache
{
	public static final String ANSWER = "QUESTION_ANSWER_BOOK";
	public static final String PINBOARD = "PINBOARD_ANSWER_BOOK";
	public static final String LOGICAL_TABLE = "LOGICAL_TABLE";
	public static final String USER = "USER";
	public static final String GROUP = "USER_GROUP";
	public static final String TAG = "TAG";

	private final Map<String, BaseObject> objects = new HashMap<>();

	/** @return the object of that metadata type and id, read with its dependencies when not yet cached */
	public BaseObject get(RestClient client, String type, String id) throws MIRException
	{
		BaseObject object = objects.get(id);
		if (object != null)
			return object;
		switch (type)
		{
			case ANSWER: case PINBOARD: object = new AnswerBook(); break;
			case LOGICAL_TABLE: object = new LogicalTable(); break;
			case USER: object = new User(); break;
			case GROUP: object = new Group(); break;
			default: object = new Tag(); break;
		}
		object.parse(client.getDetails(type, id));
		objects.put(id, object);
		object.getDependencies(client, this);
		return object;
	}
}
