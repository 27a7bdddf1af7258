package MITI.bridges.json.rest.http;

import java.io.IOException;
import java.util.List;

/**
 * Runs GET requests against a REST server. Each task is a path resolved against the base URL
 * (a path that starts with "/" against the server's root); each registered variable ("name=value")
 * is added to every task's query. run() keeps the texts of the replies in the order of the tasks.
 */
public interface HttpTransport
{
	void registerVar(String var);

	void addTask(String task);

	/** @throws IOException when a request fails or the server answers with an error status */
	void run() throws IOException;

	List<String> getResponsesText();

	/** Forgets the tasks and their replies; the variables stay. */
	void clear();

	void close();
}
