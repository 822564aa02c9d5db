package mx.org.ixdelix.registropp.commons.dto;

/**
 * Interfaz marcadora para las entidades
 */
public interface IEntity {
}
