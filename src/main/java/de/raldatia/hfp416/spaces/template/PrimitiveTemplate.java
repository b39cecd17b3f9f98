package de.raldatia.hfp416.spaces.template;

/**
 * Base for templates that match a single primitive entry.
 */
public abstract class PrimitiveTemplate extends Template {

	/**
	 * Name and namespace stay null; see Template.
	 */
	public PrimitiveTemplate() {
		super();
	}

	public PrimitiveTemplate(final String name, final String namespace) {
		super(name, namespace);
	}
}
