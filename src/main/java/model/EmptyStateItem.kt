/*
 * Row model for an empty state with an optional description.
 */
package model

data class EmptyStateItem(val desc: String?)
