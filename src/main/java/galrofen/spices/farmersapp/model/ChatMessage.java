/*
 * Declares an empty model type; instances carry no fields or behaviour.
 */
package galrofen.spices.farmersapp.model;

public class ChatMessage {
}
