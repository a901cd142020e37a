/*
 * Memberless top marker that every other marker interface here extends.
 */
package app.hierarchy

interface MarkerRoot
