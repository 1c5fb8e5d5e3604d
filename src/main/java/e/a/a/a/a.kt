package e.a.a.a

/**
 * The type of [com.c.a.scaffold.ScaffoldContent]'s start and end; it has no members.
 */
class a
