package de.raldatia.hfp416.spaces;

import de.raldatia.hfp416.spaces.exception.DuplicateAttributeNameException;
import de.raldatia.hfp416.spaces.exception.deserialization.DeserializationException;
import de.raldatia.hfp416.spaces.remoteentry.RemoteEntry;
import de.raldatia.hfp416.spaces.template.Template;
import de.raldatia.hfp416.spaces.time.timespan.Timespan;
import de.raldatia.hfp416.spaces.util.future.FutureReturnrequestAbortedException;

/**
 * Client view of a tuple space. Each call queues a request for the single service thread and
 * blocks until that thread answers.
 */
public interface ISpace {

	/**
	 * Write an object into the tuple space.
	 * 
	 * @param object
	 * @param timespan
	 * @return handle to this entry
	 * @throws FutureReturnrequestAbortedException
	 * @throws DuplicateAttributeNameException
	 */
	public RemoteEntry write(Object object, Timespan timespan) throws FutureReturnrequestAbortedException,
			DuplicateAttributeNameException;

	/**
	 * Read an object from the space.
	 * 
	 * @param template
	 * @param timespan
	 * @return deserialized object
	 * @throws DeserializationException
	 * @throws FutureReturnrequestAbortedException
	 */
	public Object read(Template template, Timespan timespan) throws DeserializationException,
			FutureReturnrequestAbortedException;

	/**
	 * Take an object from the space.
	 * 
	 * @param template
	 * @param timeout
	 * @return deserialized object
	 * @throws DeserializationException
	 * @throws FutureReturnrequestAbortedException
	 */
	public Object take(Template template, Timespan timeout) throws DeserializationException,
			FutureReturnrequestAbortedException;
}
